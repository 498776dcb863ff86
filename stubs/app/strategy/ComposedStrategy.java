// Stands for kotlin.UnsafeLazyImpl (internal in Kotlin): the first getValue computes the value into dispatch, which holds DefaultDispatch.instance until then.
package app.strategy;

import app.functions.Supplier2;

public class ComposedStrategy implements Strategy {
    public Supplier2 supplier;
    public Object dispatch;

    @Override
    public Object getValue() {
        if (dispatch == DefaultDispatch.instance) {
            dispatch = supplier.invoke();
            supplier = null;
        }
        return dispatch;
    }

    @Override
    public boolean isInitialized() {
        return dispatch != DefaultDispatch.instance;
    }
}
