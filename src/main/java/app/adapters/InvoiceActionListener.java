/*
 * Click listener that forwards one invoice to one of three callbacks on an
 * InstallmentInvoiceAdapter, chosen by the kind fixed at construction. The invoice is read from
 * the InvoiceWithPerson on each click.
 */
package app.adapters;

import android.view.View;

import ir.tortaren.savinhesab.model.InvoiceWithPerson;

public final class InvoiceActionListener implements View.OnClickListener {
    /**
     * 0 selects onPrimaryAction, 1 selects onTertiaryAction, and any other value selects
     * onSecondaryAction; for example, 2 reaches the secondary callback.
     */
    public final int kind;

    public final InstallmentInvoiceAdapter host;
    public final InvoiceWithPerson invoiceWithPerson;

    public InvoiceActionListener(InstallmentInvoiceAdapter installmentInvoiceAdapter, InvoiceWithPerson invoiceWithPerson, int i) {
        this.kind = i;
        this.host = installmentInvoiceAdapter;
        this.invoiceWithPerson = invoiceWithPerson;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.host.onPrimaryAction.invoke(this.invoiceWithPerson.getInvoice());
                break;
            case 1:
                this.host.onTertiaryAction.invoke(this.invoiceWithPerson.getInvoice());
                break;
            default:
                this.host.onSecondaryAction.invoke(this.invoiceWithPerson.getInvoice());
                break;
        }
    }
}
