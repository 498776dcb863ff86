/*
 * Handles the confirm button of an installment payment dialog opened from
 * InstallmentDetailsActivity. When the radio button is checked, the account text must pass a check
 * before an AccountPaymentTask is started with the installment, the payment and the chosen account
 * name. Otherwise a SuspendTask2 is started for the payment and the installment. Both tasks are
 * handed to BuildersKt.s with the activity's lifecycle scope. The dialog is dismissed only after a
 * task has been handed off.
 */
package app.ui;

import android.view.View;
import android.widget.RadioButton;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import app.tasks.SuspendTask2;
import androidx.appcompat.app.AlertDialog;
import ir.tortaren.savinhesab.InstallmentDetailsActivity;
import ir.tortaren.savinhesab.model.Installment;
import ir.tortaren.savinhesab.model.InstallmentPayment;
import sa.StringsKt;
import va.BuildersKt;

public final class InstallmentConfirmClickListener implements View.OnClickListener {
    public final MaterialAutoCompleteTextView accountInput;
    public final TextInputLayout layout;
    public final InstallmentDetailsActivity activity;
    public final RadioButton checkBox;
    public final AlertDialog dialog;
    public final Installment installment;
    public final InstallmentPayment payment;

    public InstallmentConfirmClickListener(RadioButton radioButton, MaterialAutoCompleteTextView materialAutoCompleteTextView, TextInputLayout textInputLayout, AlertDialog alertDialog, InstallmentDetailsActivity installmentDetailsActivity, Installment installment, InstallmentPayment installmentPayment) {
        this.checkBox = radioButton;
        this.accountInput = materialAutoCompleteTextView;
        this.layout = textInputLayout;
        this.activity = installmentDetailsActivity;
        this.installment = installment;
        this.payment = installmentPayment;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.checkBox.isChecked()) {
            String selectedAccountName = this.accountInput.getText().toString();
            // When the account name fails the check, the error is set on the layout and the method
            // returns before dismissing, so the dialog stays open for a correction.
            if (StringsKt.w(selectedAccountName)) {
                this.layout.setError("\u062d\u0633\u0627\u0628 \u0645\u0642\u0635\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f");
                return;
            }
            // Clears any error left by an earlier failed attempt in the same dialog.
            this.layout.setError(null);
            BuildersKt.s(LifecycleOwnerKt.getLifecycleScope(this.activity), null, null, new AccountPaymentTask(this.installment, this.accountInput, this.activity, this.payment, selectedAccountName, null), 3);
            this.dialog.dismiss();
            return;
        }
        BuildersKt.s(LifecycleOwnerKt.getLifecycleScope(this.activity), null, null, new SuspendTask2(this.activity, this.payment, this.installment, null, 10), 3);
        this.dialog.dismiss();
    }
}
