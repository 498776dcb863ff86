// Stands for kotlin.comparisons.ComparisonsKt.compareValues.
package y5;

import kotlin.comparisons.ComparisonsKt;

public final class IntCompare {
    private IntCompare() {
    }

    public static <T extends Comparable<?>> int compare(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
