// Stands for kotlin.text.StringsKt.toLongOrNull / toIntOrNull (R8 names sa.p_2.g / f).
package sa;

import kotlin.text.StringsKt;

public final class p_2 {
    private p_2() {
    }

    public static Long g(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static Integer f(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
