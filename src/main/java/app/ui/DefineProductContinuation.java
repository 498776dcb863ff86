/*
 * Continuation object for DefineProductActivity.loadData. label and result record where the
 * suspended call stands, and L$0 keeps a List across a suspension. invokeSuspend re-enters
 * loadData with this object to resume it.
 */
package app.ui;

import ir.tortaren.savinhesab.DefineProductActivity;

import java.util.List;

public final class DefineProductContinuation extends ba.c_2 {
    public List L$0;
    public final DefineProductActivity activity;
    public int label;
    public Object result;

    public DefineProductContinuation(DefineProductActivity defineProductActivity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = defineProductActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, so loadData can tell re-entry
        // from a first call.
        this.label |= Integer.MIN_VALUE;
        return DefineProductActivity.loadData(this.activity, this);
    }
}
