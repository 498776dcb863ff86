// Another name for v9.SafeLazy (kotlin.SynchronizedLazyImpl, made by LazyKt.lazy(initializer)).
package base;

import kotlin.jvm.functions.Function0;

import v9.SafeLazy;

public final class LazyValue extends SafeLazy {
    public LazyValue(Function0 initializer) {
        super(initializer);
    }
}
