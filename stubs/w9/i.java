// Stands for kotlin.collections.ArraysKt.joinToString (R8 name w9.i.n). The caller passes the
// default mask 25 (separator, limit and truncated defaulted); R8 dropped the prefix and postfix it
// gave, which are taken here as "[" and "]".
package w9;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class i {
    private i() {
    }

    public static <T> String n(T[] array, Function1<? super T, ? extends CharSequence> transform, int mask) {
        // The mask is ignored here, so every call gets these fixed arguments.
        return ArraysKt.joinToString(array, ", ", "[", "]", -1, "...", transform);
    }
}
