// Stands for kotlin.SynchronizedLazyImpl (internal in Kotlin): hands on to LazyKt.lazy(initializer).
package app.strategy;

import app.functions.Supplier2;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * toString is Object's; SynchronizedLazyImpl's shows the value.
 */
public final class SimpleStrategy implements Strategy {
    public final Lazy<Object> lazy;

    public SimpleStrategy(Supplier2 supplier) {
        this.lazy = LazyKt.lazy(supplier);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
