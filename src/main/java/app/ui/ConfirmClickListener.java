/*
 * Positive-button handler for a check dialog, with kind 0 serving IssuedChecksFragment and other
 * kinds serving ReceivedChecksFragment. While the radio button is checked, the account text is
 * required: blank text sets an error and returns with the dialog still open. Otherwise the error
 * is cleared, a Poller is launched with the account text and the check, and the dialog is
 * dismissed. While unchecked, another coroutine is launched with the check, and the dialog is
 * dismissed. The two branches mirror each other except for the fragment type and the coroutine
 * classes they start.
 */
package app.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;

import com.google.android.material.textfield.TextInputLayout;

import app.tasks.ActionCoroutine2;
import ir.tortaren.savinhesab.model.Check;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final v2.v_2 owner;
    public final RadioButton checkBox;
    public final Check check;
    public final TextInputLayout accountLayout;
    public final AutoCompleteTextView accountField;
    public final androidx.appcompat.app.AlertDialog dialog;

    /**
     * Parameter order differs from the field order. DialogShowListener passes account field, radio
     * button, layout, dialog, check and owner.
     */
    public ConfirmClickListener(int i10, AutoCompleteTextView autoCompleteTextView, RadioButton radioButton, TextInputLayout textInputLayout, androidx.appcompat.app.AlertDialog dialog, Check check, v2.v_2 owner) {
        this.kind = i10;
        this.checkBox = radioButton;
        this.accountField = autoCompleteTextView;
        this.accountLayout = textInputLayout;
        this.owner = owner;
        this.check = check;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                IssuedChecksFragment checkFormFragment = (IssuedChecksFragment) this.owner;
                boolean zIsChecked = this.checkBox.isChecked();
                Check check2 = this.check;
                androidx.appcompat.app.AppCompatDialog dialogHandle2 = this.dialog;
                if (zIsChecked) {
                    AutoCompleteTextView autoCompleteTextView = this.accountField;
                    String string = autoCompleteTextView.getText().toString();
                    // Text for which sa.i.w returns true is rejected before any coroutine is
                    // launched.
                    boolean isBlank = sa.i.w(string);
                    TextInputLayout textInputLayout = this.accountLayout;
                    if (isBlank) {
                        textInputLayout.setError("\u062d\u0633\u0627\u0628 \u0645\u0642\u0635\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f");
                        return;
                    }
                    // Clearing the error removes a message left by an earlier rejected tap.
                    textInputLayout.setError(null);
                    // Poller variant 1 serves issued checks; the received branch uses variant 2
                    // with the same arguments.
                    va.y_2.s(androidx.lifecycle.q0_2.e(checkFormFragment), null, null, new Poller(autoCompleteTextView, check2, checkFormFragment, string, null, 1), 3);
                    dialogHandle2.dismiss();
                    return;
                }
                // Without the account choice, ActionCoroutine2 variant 22 is launched with just
                // the fragment and the check.
                va.y_2.s(androidx.lifecycle.q0_2.e(checkFormFragment), null, null, new ActionCoroutine2(checkFormFragment, check2, 22), 3);
                dialogHandle2.dismiss();
                return;
            }
            default: {
                ReceivedChecksFragment checkReceiptFragment = (ReceivedChecksFragment) this.owner;
                boolean zIsChecked2 = this.checkBox.isChecked();
                Check check3 = this.check;
                androidx.appcompat.app.AppCompatDialog dialogHandle3 = this.dialog;
                if (zIsChecked2) {
                    AutoCompleteTextView autoCompleteTextView2 = this.accountField;
                    String string2 = autoCompleteTextView2.getText().toString();
                    boolean isBlank2 = sa.i.w(string2);
                    TextInputLayout textInputLayout2 = this.accountLayout;
                    if (isBlank2) {
                        textInputLayout2.setError("\u062d\u0633\u0627\u0628 \u0645\u0642\u0635\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f");
                        return;
                    }
                    textInputLayout2.setError(null);
                    va.y_2.s(androidx.lifecycle.q0_2.e(checkReceiptFragment), null, null, new Poller(autoCompleteTextView2, check3, checkReceiptFragment, string2, null, 2), 3);
                    dialogHandle3.dismiss();
                    return;
                }
                // The received-check branch uses SubscriptionPaymentAction variant 2 for the path
                // without an account.
                va.y_2.s(androidx.lifecycle.q0_2.e(checkReceiptFragment), null, null, new SubscriptionPaymentAction(checkReceiptFragment, check3, null, 2), 3);
                dialogHandle3.dismiss();
                return;
            }
        }
    }
}
