// Stands for kotlin.math.MathKt.roundToLong(double).
package y5;

import kotlin.math.MathKt;

public final class rc {
    private rc() {
    }

    public static long a(double value) {
        return MathKt.roundToLong(value);
    }
}
