/*
 * Holds an InstallmentDialogBinding and passes its root, cast to CardView, to InvoiceItemHolder; a
 * root of any other type throws ClassCastException.
 */
package app.adapters;

import app.tasks.InstallmentDialogBinding;

import androidx.cardview.widget.CardView;

import app.recycler.InvoiceItemHolder;

public final class CheckHolder extends InvoiceItemHolder {
    public final InstallmentDialogBinding binding;

    public CheckHolder(InstallmentDialogBinding installmentDialogBinding) {
        super((CardView) installmentDialogBinding.root);
        this.binding = installmentDialogBinding;
    }
}
