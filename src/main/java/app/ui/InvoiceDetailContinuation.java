/*
 * Carries the state of the suspending InvoiceDetailActivity.processInvoice call across a
 * suspension: invoice and the text and value fields keep data between steps, label tracks the step
 * reached, and result holds the value it resumes with. invokeSuspend stores that value and calls
 * processInvoice again with this continuation as the last argument.
 */
package app.ui;

import ir.tortaren.savinhesab.InvoiceDetailActivity;
import ir.tortaren.savinhesab.model.Invoice;

public final class InvoiceDetailContinuation extends ba.c_2 {

    public Invoice invoice;

    public String firstText;

    public String secondText;

    public String thirdText;

    public long firstValue;

    public long secondValue;

    public long thirdValue;

    public Object result;

    public int label;

    public final InvoiceDetailActivity activity;

    public InvoiceDetailContinuation(InvoiceDetailActivity invoiceDetailActivity, ba.c_2 continuation) {
        super(continuation);
        this.activity = invoiceDetailActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return InvoiceDetailActivity.processInvoice(this.activity, null, 0L, null, 0L, this);
    }
}
