/*
 * Keeps the locals of GeneralReportActivity.loadReport while it is suspended. It holds sixteen
 * long slots, nine object slots (including a map, an iterator, an invoice item and a product), one
 * int, the last result and the resume label.
 */
package app.ui;

import ir.tortaren.savinhesab.GeneralReportActivity;
import ir.tortaren.savinhesab.model.InvoiceItem;
import ir.tortaren.savinhesab.model.Product;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

// Suspended state of GeneralReportActivity.loadReport.
public final class GeneralReportContinuation2 extends ba.c_2 {
    public long J$0;
    public long J$1;
    public long J$2;
    public long J$3;
    public long J$4;
    public long J$5;
    public long J$6;
    public long J$7;
    public long J$8;
    public long J$9;
    public long J$10;
    public long J$11;
    public long J$12;
    public long J$13;
    public long J$14;
    public long J$15;
    public List L$0;
    public ka.m_2 L$1;
    public ka.m_2 L$2;
    public ka.m_2 L$3;
    public ka.m_2 L$4;
    public Map L$5;
    public Iterator L$6;
    public InvoiceItem L$7;
    public Product L$8;
    public int I$0;
    public Object result;
    public int label;
    public final GeneralReportActivity this$0;

    public GeneralReportContinuation2(GeneralReportActivity generalReportActivity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = generalReportActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value, sets the top bit of label, and calls loadReport again with
        // this object and both long arguments at 0.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return GeneralReportActivity.loadReport(this.this$0, 0L, 0L, this);
    }
}
