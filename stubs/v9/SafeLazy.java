// Stands for kotlin.SynchronizedLazyImpl (not public): the holder LazyKt.lazy(initializer) returns.
package v9;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public class SafeLazy {
    public final Lazy lazy;

    public SafeLazy(Function0 initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    public Object getValue() {
        return this.lazy.getValue();
    }
}
