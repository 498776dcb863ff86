/*
 * Wraps a volatile long behind a shared static AtomicLongFieldUpdater for atomic updates; toString
 * prints its current value.
 */
package atomics;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class LongCell {

    public static final AtomicLongFieldUpdater updater = AtomicLongFieldUpdater.newUpdater(LongCell.class, "a");

    public volatile long a;

    @Override
    public final String toString() {
        return String.valueOf(this.a);
    }
}
