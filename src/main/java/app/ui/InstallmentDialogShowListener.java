/*
 * Attaches the confirm behaviour to an installment payment dialog once the dialog is shown. It
 * holds the seven values the confirm handler needs and, in onShow, passes them unchanged to a new
 * InstallmentConfirmClickListener on the dialog's positive button.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.RadioButton;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AlertDialog;
import ir.tortaren.savinhesab.InstallmentDetailsActivity;
import ir.tortaren.savinhesab.model.Installment;
import ir.tortaren.savinhesab.model.InstallmentPayment;

public final class InstallmentDialogShowListener implements DialogInterface.OnShowListener {
    public final MaterialAutoCompleteTextView accountInput;
    public final TextInputLayout accountLayout;
    public final InstallmentDetailsActivity activity;
    public final RadioButton checkBox;
    /**
     * The same dialog is both searched for its button here and later dismissed by the confirm
     * handler.
     */
    public final AlertDialog dialog;
    public final Installment installment;
    public final InstallmentPayment payment;

    public InstallmentDialogShowListener(RadioButton checkBox, MaterialAutoCompleteTextView materialAutoCompleteTextView, TextInputLayout textInputLayout, AlertDialog alertDialog, InstallmentDetailsActivity installmentDetailsActivity, Installment installment, InstallmentPayment installmentPayment) {
        this.dialog = alertDialog;
        this.checkBox = checkBox;
        this.accountInput = materialAutoCompleteTextView;
        this.accountLayout = textInputLayout;
        this.activity = installmentDetailsActivity;
        this.installment = installment;
        this.payment = installmentPayment;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // Replaces the positive button's handler so the dialog can stay open on invalid input
        this.dialog.getButton(-1).setOnClickListener(new InstallmentConfirmClickListener(this.checkBox, this.accountInput, this.accountLayout, this.dialog, this.activity, this.installment, this.payment));
    }
}
