// Stands for kotlin.coroutines.CoroutineContext.plus; combine(a, b) is a + b.
package contexts;

import kotlin.coroutines.CoroutineContext;

public final class ContextFactory {
    private ContextFactory() {
    }

    public static CoroutineContext combine(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
