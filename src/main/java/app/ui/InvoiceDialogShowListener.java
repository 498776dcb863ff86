/*
 * Wires the positive button of an already-built invoice alert dialog once the dialog is on screen.
 * It holds the dialog, a binding, the invoice and the detail activity, and hands all four to a
 * ClickHandler of kind 1 as that button's click listener.
 */
package app.ui;

import android.content.DialogInterface;

import ir.tortaren.savinhesab.InvoiceDetailActivity;
import ir.tortaren.savinhesab.model.Invoice;

public final class InvoiceDialogShowListener implements DialogInterface.OnShowListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final app.tasks.EmptyViewBinding binding;
    public final Invoice invoice;
    public final InvoiceDetailActivity activity;

    public InvoiceDialogShowListener(androidx.appcompat.app.AlertDialog alertDialog, app.tasks.EmptyViewBinding binding, Invoice invoice, InvoiceDetailActivity invoiceDetailActivity) {
        this.dialog = alertDialog;
        this.binding = binding;
        this.invoice = invoice;
        this.activity = invoiceDetailActivity;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        androidx.appcompat.app.AlertDialog alertDialog = this.dialog;
        // The button is looked up here because AlertDialog creates its buttons only when shown, so
        // getButton returns null before then; -1 is DialogInterface.BUTTON_POSITIVE, and a
        // listener set directly on the button replaces the default one that would dismiss the
        // dialog on click.
        alertDialog.getButton(-1).setOnClickListener(new ClickHandler(this.binding, this.invoice, this.activity, alertDialog, 1));
    }
}
