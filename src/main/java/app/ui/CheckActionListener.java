/*
 * Runs one of four actions on a Check passed in as a Kotlin Function1 argument, with the action
 * chosen by a code fixed at construction. Codes 0, 1 and 2 hand the check to ChecksActivity's
 * editCheck, deleteCheck or showCheck. Any other code opens a status dialog built from a layout
 * and preset from the check, and passes its views on to InstallmentPaidToggleListener and
 * DialogShowListener. Every branch returns the same Unit value.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.material.textfield.TextInputLayout;

import ir.tortaren.savinhesab.ChecksActivity;
import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.model.Check;

public final class CheckActionListener implements kotlin.jvm.functions.Function1 {
    /**
     * Chooses the branch in invoke: 0 edit, 1 delete, 2 show, and any other value opens the status
     * dialog.
     */
    public final int action;
    public final IssuedChecksFragment fragment;

    public CheckActionListener(IssuedChecksFragment checkFormFragment, int action) {
        this.action = action;
        this.fragment = checkFormFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0: {
                // A non-Check argument throws ClassCastException here, before any activity call.
                Check check = (Check) obj;
                ka.h.e("check", check);
                ((ChecksActivity) this.fragment.H()).editCheck(check);
                return v9.m_2.a;
            }
            case 1: {
                Check check = (Check) obj;
                ka.h.e("check", check);
                ((ChecksActivity) this.fragment.H()).deleteCheck(check);
                return v9.m_2.a;
            }
            case 2: {
                Check check = (Check) obj;
                ka.h.e("check", check);
                ((ChecksActivity) this.fragment.H()).showCheck(check);
                return v9.m_2.a;
            }
            default: {
                Check check = (Check) obj;
                ka.h.e("check", check);
                v2.v_2 checkFormFragment = this.fragment;
                LayoutInflater inflater = checkFormFragment.getLayoutInflater();
                // The view is inflated with no parent; setView attaches it to the dialog later.
                View dialogView = inflater.inflate(R.layout.dialog_change_check_status, null);
                RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.rgStatus);
                RadioButton paidButton = (RadioButton) dialogView.findViewById(R.id.rbPaid);
                CompoundButton pendingButton = (RadioButton) dialogView.findViewById(R.id.rbPending);
                TextInputLayout textInputLayout = (TextInputLayout) dialogView.findViewById(R.id.tilAllaccount);
                AutoCompleteTextView accountInput = (AutoCompleteTextView) dialogView.findViewById(R.id.autoCompleteAllaccount);
                // Only one radio button is preset: paidButton when the status test against "paid"
                // holds, pendingButton for any other status.
                if (ka.h.a(check.getStatus(), "paid")) {
                    paidButton.setChecked(true);
                } else {
                    pendingButton.setChecked(true);
                }
                // The account field's hint depends on whether the check's type tests as "issued".
                textInputLayout.setHint(ka.h.a(check.getType(), "issued") ? "برداشت از" : "واریز به");
                // Mode 1 of InstallmentPaidToggleListener receives the account layout, the
                // fragment and the input, so status changes can act on the account field.
                radioGroup.setOnCheckedChangeListener(new InstallmentPaidToggleListener(textInputLayout, checkFormFragment, accountInput, 1));
                s6.b_2 dialogBuilder = new s6.b_2(checkFormFragment.I());
                dialogBuilder.setTitle("تغییر وضعیت چک");
                dialogBuilder.setView(dialogView);
                // The submit button gets no listener here; DialogShowListener receives the dialog,
                // the inputs and the check once the dialog is shown.
                dialogBuilder.e("ثبت", null);
                dialogBuilder.setNegativeButton("انصراف", null);
                androidx.appcompat.app.AlertDialog dialog = dialogBuilder.a();
                dialog.setOnShowListener(new DialogShowListener(0, accountInput, paidButton, textInputLayout, dialog, check, checkFormFragment));
                dialog.show();
                return v9.m_2.a;
            }
        }
    }
}
