/*
 * Wraps a volatile int that a shared static field updater decrements atomically, returning the new
 * value; toString prints the current value.
 */
package atomics;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class Duration {
    public static final AtomicIntegerFieldUpdater<Duration> updater = AtomicIntegerFieldUpdater.newUpdater(Duration.class, "a");
    public volatile int a;

    public final int decrement() {
        return updater.decrementAndGet(this);
    }

    @Override
    public final String toString() {
        return String.valueOf(this.a);
    }
}
