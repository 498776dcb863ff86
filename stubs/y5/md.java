// Stands for kotlin.ranges.RangesKt.coerceIn(value, 0, max); R8 dropped the constant lower bound 0.
package y5;

import kotlin.ranges.RangesKt;

public final class md {
    private md() {
    }

    public static int a(int value, int maximumValue) {
        return RangesKt.coerceIn(value, 0, maximumValue);
    }
}
