/*
 * Resumes DefineProductActivity.defineProduct. Each resume stores the incoming result, sets the
 * sign bit of state, and calls defineProduct again with this object, so the call can tell it is
 * being resumed rather than started fresh.
 */
package app.ui;

import ba.ContinuationImpl;

import ir.tortaren.savinhesab.DefineProductActivity;

public final class DefineProductContinuation2 extends ContinuationImpl {
    public long productId;
    public Object result;
    public int state;
    public final DefineProductActivity this$0;

    public DefineProductContinuation2(DefineProductActivity defineProductActivity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = defineProductActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return DefineProductActivity.defineProduct(this.this$0, 0L, this);
    }
}
