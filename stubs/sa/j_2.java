// Stands for kotlin.text.StringsKt.trimIndent (R8 name sa.j_2.c).
package sa;

import kotlin.text.StringsKt;

public final class j_2 {
    private j_2() {
    }

    public static String c(String text) {
        return StringsKt.trimIndent(text);
    }
}
