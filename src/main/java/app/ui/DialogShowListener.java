/*
 * Runs when a check dialog is shown and replaces its positive button's click handling with a
 * ConfirmClickListener. That listener carries the same kind, fields, dialog and owner. Kind 0
 * casts owner to IssuedChecksFragment, and other kinds cast it to ReceivedChecksFragment.
 * AlertDialog buttons are available from getButton once the dialog has been shown, which is why
 * the swap happens here and not when the dialog is built.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;

import com.google.android.material.textfield.TextInputLayout;

import ir.tortaren.savinhesab.model.Check;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final RadioButton checkBox;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final Check check;
    public final TextInputLayout accountLayout;
    public final AutoCompleteTextView accountField;
    public final v2.v_2 owner;

    public DialogShowListener(int i10, AutoCompleteTextView autoCompleteTextView, RadioButton radioButton, TextInputLayout textInputLayout, androidx.appcompat.app.AlertDialog dialog, Check check, v2.v_2 owner) {
        this.kind = i10;
        this.dialog = dialog;
        this.checkBox = radioButton;
        this.accountField = autoCompleteTextView;
        this.accountLayout = textInputLayout;
        this.owner = owner;
        this.check = check;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The positive button gets its own listener so that a validation error keeps the dialog open
        switch (this.kind) {
            case 0:
                IssuedChecksFragment checkFormFragment = (IssuedChecksFragment) this.owner;
                androidx.appcompat.app.AlertDialog dialog = this.dialog;
                // -1 is DialogInterface.BUTTON_POSITIVE. The listener gets kind 0 so that it casts
                // owner to the same fragment type.
                dialog.getButton(-1).setOnClickListener(new ConfirmClickListener(0, this.accountField, this.checkBox, this.accountLayout, dialog, this.check, checkFormFragment));
                break;
            default:
                ReceivedChecksFragment checkReceiptFragment = (ReceivedChecksFragment) this.owner;
                androidx.appcompat.app.AlertDialog dialog2 = this.dialog;
                // Kind 1 makes ConfirmClickListener take its received-check branch.
                dialog2.getButton(-1).setOnClickListener(new ConfirmClickListener(1, this.accountField, this.checkBox, this.accountLayout, dialog2, this.check, checkReceiptFragment));
                break;
        }
    }
}
