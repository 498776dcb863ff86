// Stands for kotlinx.atomicfu.AtomicFU under an invented name; of is atomic(int).
package y5;

import kotlinx.atomicfu.AtomicFU;
import kotlinx.atomicfu.AtomicInt;

public final class Durations {
    private Durations() {
    }

    public static AtomicInt of(int initial) {
        return AtomicFU.atomic(initial);
    }
}
