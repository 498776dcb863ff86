/*
 * Holds one shared static value, produced by Durations.of(0) and typed as AtomicInt.
 */
package camera.config;

import y5.Durations;
import kotlinx.atomicfu.AtomicInt;

public abstract class DefaultValues {

    public static final AtomicInt ZERO = Durations.of(0);
}
