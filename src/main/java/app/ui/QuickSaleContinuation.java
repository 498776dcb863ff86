/*
 * Suspension state for QuickSaleActivity.processSale: the saved fields keep that method's locals
 * across a suspension, and label records where to resume. On resume, invokeSuspend stores the
 * result and calls processSale again with this object, so processSale can pick up its saved state.
 */
package app.ui;

import ir.tortaren.savinhesab.QuickSaleActivity;

import java.util.Iterator;

public final class QuickSaleContinuation extends ba.c_2 {
    public boolean savedFlag;
    public Iterator savedIterator;
    public int savedIndex;
    public int savedCount;
    public long savedLong;
    public double savedAmount;
    public Object result;
    public int label;
    public final QuickSaleActivity activity;

    public QuickSaleContinuation(QuickSaleActivity quickSaleActivity, ba.c_2 continuation) {
        super(continuation);
        this.activity = quickSaleActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks that the suspended call is being resumed
        this.label |= Integer.MIN_VALUE;
        return QuickSaleActivity.processSale(this.activity, false, this);
    }
}
