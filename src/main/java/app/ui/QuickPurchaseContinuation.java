/*
 * Keeps the locals of QuickPurchaseActivity.processPurchase across suspensions and resumes it.
 * invokeSuspend stores the resume value and sets the sign bit of label. It then calls
 * processPurchase again, passing this same object, so the saved iterators, counters and amounts
 * are available there.
 */
package app.ui;

import ir.tortaren.savinhesab.QuickPurchaseActivity;

import java.util.Iterator;

import coroutines.ContinuationBase;

// Saved state of the suspended QuickPurchaseActivity.processPurchase call
public final class QuickPurchaseContinuation extends ContinuationBase {
    public Iterator iterator;
    public Iterator innerIterator;
    public int position;
    public int itemCount;
    public long timestamp;
    public double quantity;
    public double price;
    public Object result;
    public int label;
    public final QuickPurchaseActivity activity;

    public QuickPurchaseContinuation(QuickPurchaseActivity quickPurchaseActivity, ContinuationBase completion) {
        super(completion);
        this.activity = quickPurchaseActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so the lower bits of label that record the step are kept.
        this.label |= Integer.MIN_VALUE;
        return QuickPurchaseActivity.processPurchase(this.activity, this);
    }
}
