package app.ui;

import android.content.DialogInterface;

import ir.tortaren.savinhesab.InvoiceDetailActivity;
import ir.tortaren.savinhesab.model.Invoice;

/**
 * Sets the positive button's listener after the dialog is shown, because the button only exists
 * from that point.
 */
public final class InvoiceDialogShowListener implements DialogInterface.OnShowListener {
    public final g.f_2 dialog;
    public final a0.s0_2 binding;
    public final Invoice invoice;
    public final InvoiceDetailActivity activity;

    public InvoiceDialogShowListener(g.f_2 alertDialog, a0.s0_2 binding, Invoice invoice, InvoiceDetailActivity invoiceDetailActivity) {
        this.dialog = alertDialog;
        this.binding = binding;
        this.invoice = invoice;
        this.activity = invoiceDetailActivity;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        g.f_2 alertDialog = this.dialog;
        // -1 is DialogInterface.BUTTON_POSITIVE; a custom listener replaces the default one that
        // would always close the dialog, so ClickHandler decides when it closes.
        alertDialog.h(-1).setOnClickListener(new ClickHandler(this.binding, this.invoice, this.activity, alertDialog, 1));
    }
}
