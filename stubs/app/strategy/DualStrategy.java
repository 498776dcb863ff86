// Stands for kotlin.SafePublicationLazyImpl (internal in Kotlin): ComposedStrategy whose value is computed under a lock, so threads see one value.
package app.strategy;

public final class DualStrategy extends ComposedStrategy {
    /**
     * Kotlin's SafePublicationLazyImpl takes no lock, so several threads may run the initializer
     * and the first result is kept; this stub runs it once, under this object's lock.
     */
    @Override
    public synchronized Object getValue() {
        return super.getValue();
    }
}
