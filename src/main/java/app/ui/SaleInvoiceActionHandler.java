/*
 * Maps an invoice tapped in SaleInvoicesFragment to one of three responses by action code, and
 * returns Unit in every case.
 */
package app.ui;

import android.content.Intent;

import ir.tortaren.savinhesab.InvoiceDetailActivity;
import ir.tortaren.savinhesab.InvoicePrintActivity;
import ir.tortaren.savinhesab.SaleInvoicesFragment;
import ir.tortaren.savinhesab.model.Invoice;

public final class SaleInvoiceActionHandler implements kotlin.jvm.functions.Function1 {

    public final int action;

    public final SaleInvoicesFragment fragment;

    public SaleInvoiceActionHandler(SaleInvoicesFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int action = this.action;
        kotlin.Unit unit = v9.m_2.a;
        SaleInvoicesFragment saleInvoicesFragment = this.fragment;
        // The argument must be an Invoice, or the cast throws ClassCastException.
        Invoice invoice = (Invoice) obj;
        switch (action) {
            // Action 0 opens InvoiceDetailActivity through invoiceLauncher with both the id and
            // the type. Action 1 sends only the id to InvoicePrintActivity through the fragment's
            // N.
            case 0:
                Intent intent = new Intent(saleInvoicesFragment.I(), (Class<?>) InvoiceDetailActivity.class);
                intent.putExtra("invoice_id", invoice.getId());
                intent.putExtra("invoice_type", invoice.getType());
                saleInvoicesFragment.invoiceLauncher.a(intent);
                return unit;
            case 1:
                Intent printIntent = new Intent(saleInvoicesFragment.I(), (Class<?>) InvoicePrintActivity.class);
                printIntent.putExtra("invoice_id", invoice.getId());
                saleInvoicesFragment.N(printIntent);
                return unit;
            // Any other value launches SubscriptionPaymentAction with the fragment and the invoice
            // on the fragment's lifecycle scope, using cb.d_2.X as its context argument.
            default:
                androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.q0_2.e(saleInvoicesFragment);
                kotlinx.coroutines.scheduling.DefaultScheduler dispatcher = va.h0_2.a;
                va.y_2.s(lifecycleScope, cb.d_2.X, null, new SubscriptionPaymentAction(saleInvoicesFragment, invoice, null, 4), 2);
                return unit;
        }
    }
}
