/*
 * Guards deleting or returning an invoice on InvoiceDetailActivity from a coroutine body; type 0
 * means delete and any other value means return. b() builds a fresh copy through create(), keeping
 * the flags, the activity and the invoice id, and runs invokeSuspend on it with Unit. Both actions
 * check isLocked first and isReturned second, and either flag shows a Persian ConfirmDialogBuilder
 * notice instead of acting. Only when both flags are false does delete call
 * InvoiceDetailActivity.deleteInvoice, or return open PurchaseReturnActivity with the invoice id.
 */
package app.ui;

import android.content.Intent;

import ir.tortaren.savinhesab.InvoiceDetailActivity;
import ir.tortaren.savinhesab.PurchaseReturnActivity;

import unnamed.ConfirmDialogBuilder;

public final class InvoiceActionCoroutine extends ba.i implements ja.p_2<Object, Object, Object> {
    public final int type;
    public final boolean isLocked;
    public final InvoiceDetailActivity activity;
    public final boolean isReturned;
    public final long invoiceId;

    /**
     * z fills isLocked, z2 fills isReturned and j fills invoiceId. Swapping the two booleans at a
     * call site would swap which notice appears.
     */
    public InvoiceActionCoroutine(boolean z, InvoiceDetailActivity invoiceDetailActivity, boolean z2, long j, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.type = i;
        this.isLocked = z;
        this.activity = invoiceDetailActivity;
        this.isReturned = z2;
        this.invoiceId = j;
    }

    @Override // ja.p_2
    public final Object b(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return ((InvoiceActionCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(v9.m_2.a);
            default:
                return ((InvoiceActionCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(v9.m_2.a);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.type) {
            case 0:
                InvoiceActionCoroutine invoiceActionCoroutine = new InvoiceActionCoroutine(this.isLocked, this.activity, this.isReturned, this.invoiceId, continuation, 0);
                return invoiceActionCoroutine;
            default:
                InvoiceActionCoroutine invoiceActionCoroutine2 = new InvoiceActionCoroutine(this.isLocked, this.activity, this.isReturned, this.invoiceId, continuation, 1);
                return invoiceActionCoroutine2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        int i = this.type;
        kotlin.Unit unit = v9.m_2.a;
        long j = this.invoiceId;
        boolean z = this.isReturned;
        boolean z2 = this.isLocked;
        InvoiceDetailActivity invoiceDetailActivity = this.activity;
        switch (i) {
            case 0:
                y5.bf.b(obj);
                // isLocked is checked before isReturned, so when both are true only this notice
                // appears. It says a later invoice has been recorded after this one, so deleting
                // is refused to keep the reports correct.
                if (z2) {
                    ConfirmDialogBuilder confirmDialogBuilder2 = new ConfirmDialogBuilder(invoiceDetailActivity);
                    confirmDialogBuilder2.title = "عدم امکان حذف";
                    confirmDialogBuilder2.message = "بعد از این فاکتور، فاکتوری ثبت شده است.\nبه\u200cدلیل حفظ صحت گزارشات، حذف مجاز نیست.";
                    confirmDialogBuilder2.buttonText = "متوجه شدم";
                    confirmDialogBuilder2.listener = null;
                    result = confirmDialogBuilder2.show();
                } else if (z) {
                    ConfirmDialogBuilder confirmDialogBuilder3 = new ConfirmDialogBuilder(invoiceDetailActivity);
                    confirmDialogBuilder3.title = "عدم امکان حذف";
                    confirmDialogBuilder3.message = "کل یا بخشی از این فاکتور برگشت خورده است.\nبه\u200cدلیل حفظ صحت گزارشات، حذف مجاز نیست.";
                    confirmDialogBuilder3.buttonText = "متوجه شدم";
                    confirmDialogBuilder3.listener = null;
                    result = confirmDialogBuilder3.show();
                } else {
                    // The delete happens only here, when neither flag is set. This method shows no
                    // dialog before the delete.
                    InvoiceDetailActivity.deleteInvoice(invoiceDetailActivity, j);
                    result = unit;
                }
                return result;
            default:
                y5.bf.b(obj);
                // The return branch repeats the same two checks in the same order, with texts for
                // returning. A change to one guard should be mirrored in the other.
                if (z2) {
                    ConfirmDialogBuilder confirmDialogBuilder4 = new ConfirmDialogBuilder(invoiceDetailActivity);
                    confirmDialogBuilder4.title = "عدم امکان برگشت";
                    confirmDialogBuilder4.message = "بعد از این فاکتور، فاکتوری ثبت شده است.\nبه\u200cدلیل حفظ صحت گزارشات، برگشت مجاز نیست.";
                    confirmDialogBuilder4.buttonText = "متوجه شدم";
                    confirmDialogBuilder4.listener = null;
                    result = confirmDialogBuilder4.show();
                } else if (z) {
                    ConfirmDialogBuilder confirmDialogBuilder5 = new ConfirmDialogBuilder(invoiceDetailActivity);
                    confirmDialogBuilder5.title = "عدم امکان برگشت";
                    confirmDialogBuilder5.message = "کل یا بخشی از این فاکتور برگشت خورده است.\nبه\u200cدلیل حفظ صحت گزارشات، برگشت مجاز نیست.";
                    confirmDialogBuilder5.buttonText = "متوجه شدم";
                    confirmDialogBuilder5.listener = null;
                    result = confirmDialogBuilder5.show();
                } else {
                    // PurchaseReturnActivity receives the id as the long extra invoice_id.
                    Intent intent = new Intent(invoiceDetailActivity, (Class<?>) PurchaseReturnActivity.class);
                    intent.putExtra("invoice_id", j);
                    invoiceDetailActivity.startActivity(intent);
                    result = unit;
                }
                return result;
        }
    }
}
