/*
 * Routes three per-invoice actions of PurchaseInvoicesFragment through one Function1, with type
 * choosing the action. Type 0 sends an intent for InvoiceDetailActivity to the fragment's
 * invoiceDetailLauncher. Type 1 builds an intent for InvoicePrintActivity and passes it to the
 * fragment's N. Any other type hands an ActionCoroutine2 for the invoice to BuildersKt.s on a
 * lifecycle scope. Each call returns the Unit value that a Kotlin function type expects.
 */
package app.ui;

import android.content.Intent;

import androidx.lifecycle.LifecycleOwnerKt;

import app.tasks.ActionCoroutine2;
import ir.tortaren.savinhesab.InvoiceDetailActivity;
import ir.tortaren.savinhesab.InvoicePrintActivity;
import ir.tortaren.savinhesab.PurchaseInvoicesFragment;
import ir.tortaren.savinhesab.model.Invoice;
import kotlin.jvm.functions.Function1;
import ka.Intrinsics;
import v9.Unit;
import va.BuildersKt;

public final class PurchaseInvoiceActionHandler implements Function1 {
    /**
     * Chosen at construction. Any value other than 0 or 1 takes the coroutine branch.
     */
    public final int type;
    public final PurchaseInvoicesFragment fragment;

    public PurchaseInvoiceActionHandler(PurchaseInvoicesFragment purchaseInvoicesFragment, int type) {
        this.type = type;
        this.fragment = purchaseInvoicesFragment;
    }

    @Override // ja.Function1
    public final Object invoke(Object obj) {
        kotlin.Unit unit = Unit.a;
        switch (this.type) {
            case 0:
                Invoice invoice = (Invoice) obj;
                Intrinsics.e("it", invoice);
                Intent intent = new Intent(this.fragment.I(), (Class<?>) InvoiceDetailActivity.class);
                // The detail screen receives both invoice_id and invoice_type, while the print
                // intent below carries only invoice_id.
                intent.putExtra("invoice_id", invoice.getId());
                intent.putExtra("invoice_type", invoice.getType());
                this.fragment.invoiceDetailLauncher.a(intent);
                break;
            case 1:
                Invoice invoice2 = (Invoice) obj;
                Intrinsics.e("it", invoice2);
                PurchaseInvoicesFragment purchaseInvoicesFragment = this.fragment;
                Intent intent2 = new Intent(purchaseInvoicesFragment.I(), (Class<?>) InvoicePrintActivity.class);
                intent2.putExtra("invoice_id", invoice2.getId());
                purchaseInvoicesFragment.N(intent2);
                break;
            default:
                Invoice invoice3 = (Invoice) obj;
                Intrinsics.e("it", invoice3);
                PurchaseInvoicesFragment purchaseInvoicesFragment2 = this.fragment;
                BuildersKt.s(LifecycleOwnerKt.getLifecycleScope(purchaseInvoicesFragment2.l()), null, null, new ActionCoroutine2(purchaseInvoicesFragment2, invoice3, 25), 3);
                break;
        }
        return unit;
    }
}
