/*
 * Wraps a ScopedFactory so its value is created at most once and then shared, using a sentinel
 * object and double-checked locking.
 */
package di.scoped;

import javax.inject.Provider;

public final class DoubleCheck implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile ScopedFactory delegate;
    public volatile Object cachedValue;

    public static Provider of(ScopedFactory scopedProvider) {
        // An already wrapped provider is returned as it is, so wrapping twice adds no second
        // cache.
        if ((Object) scopedProvider instanceof DoubleCheck) {
            return scopedProvider;
        }
        DoubleCheck check = new DoubleCheck();
        check.cachedValue = UNINITIALIZED;
        check.delegate = scopedProvider;
        return check;
    }

    @Override
    public Object get() {
        Object result = this.cachedValue;
        Object currentResult = UNINITIALIZED;
        if (result == currentResult) {
            synchronized (this) {
                result = this.cachedValue;
                if (result == currentResult) {
                    // Java locks are reentrant, so if the factory calls get again on this thread,
                    // that inner call can store a value first. A different result then throws,
                    // while the same one is accepted.
                    result = this.delegate.get();

                    Object currentResult2 = this.cachedValue;
                    if (currentResult2 != currentResult && currentResult2 != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                          + currentResult2 + " & " + result + ". This is likely due to a circular dependency.");
                    }

                    this.cachedValue = result;
                    // Once the value is cached, later calls return it without touching the
                    // factory, so the reference is cleared.
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}
