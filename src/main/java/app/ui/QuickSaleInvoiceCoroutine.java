/*
 * Decides, inside a coroutine, whether a sale invoice can be edited. An invoice with returns gets
 * an explanatory dialog, and any other invoice opens QuickSaleActivity for its id.
 */
package app.ui;

import android.content.Intent;

import ir.tortaren.savinhesab.QuickSaleActivity;
import ir.tortaren.savinhesab.SaleInvoicesFragment;
import ir.tortaren.savinhesab.model.Invoice;

public final class QuickSaleInvoiceCoroutine extends ba.i implements ja.p_2<Object, Object, Object> {

    public final boolean hasReturns;

    public final SaleInvoicesFragment fragment;

    public final Invoice invoice;

    public QuickSaleInvoiceCoroutine(boolean hasReturns, SaleInvoicesFragment saleInvoicesFragment, Invoice invoice, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.hasReturns = hasReturns;
        this.fragment = saleInvoicesFragment;
        this.invoice = invoice;
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation and runs its body with v9.m_2.a as
        // the input.
        return ((QuickSaleInvoiceCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(v9.m_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The copy carries the same flag, fragment and invoice, so each launch starts from the
        // values given at construction.
        return new QuickSaleInvoiceCoroutine(this.hasReturns, this.fragment, this.invoice, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        y5.bf.b(obj);
        SaleInvoicesFragment saleInvoicesFragment = this.fragment;
        // When hasReturns is true, the dialog has only a dismiss button with no listener and
        // nothing is launched, so such invoices never reach QuickSaleActivity from here. The
        // result of show() is returned.
        if (this.hasReturns) {
            unnamed.ConfirmDialogBuilder confirmDialogBuilder = new unnamed.ConfirmDialogBuilder(saleInvoicesFragment.I());
            confirmDialogBuilder.title = "عدم امکان ویرایش";
            confirmDialogBuilder.message = "کل یا بخشی از این فاکتور برگشت خورده است.\nبه\u200cدلیل حفظ صحت گزارشات، ویرایش مجاز نیست.";
            confirmDialogBuilder.negativeText = "متوجه شدم";
            confirmDialogBuilder.negativeListener = null;
            return confirmDialogBuilder.show();
        }
        Intent intent = new Intent(saleInvoicesFragment.I(), (Class<?>) QuickSaleActivity.class);
        intent.putExtra("invoice_id", this.invoice.getId());
        saleInvoicesFragment.invoiceLauncher.a(intent);
        return v9.m_2.a;
    }
}
