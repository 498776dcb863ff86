/*
 * Holds a volatile Object field that a shared static AtomicReferenceFieldUpdater changes, with a
 * compare-and-set keyed on reference identity.
 */
package atomics;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class RefCell {

    public static final AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(RefCell.class, Object.class, "a");

    public volatile Object a;

    public final boolean compareAndSet(Object old, Object update) {
        boolean success;
        AtomicReferenceFieldUpdater updater2;
        do {
            AtomicReferenceFieldUpdater updater3 = updater;
            updater2 = updater;
            if (updater3.compareAndSet(this, old, update)) {
                success = true;
                return success;
            }
        } while (updater2.get(this) == old);
        success = false;
        return success;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.a);
    }
}
