// Stands for the number check that R8 left of kotlin.text.StringsKt.toDoubleOrNull: true when the
// text is a floating-point literal that parsing accepts.
package sa;

import kotlin.text.StringsKt;

public final class o_2 {
    private o_2() {
    }

    public static boolean e(String text) {
        return StringsKt.toDoubleOrNull(text) != null;
    }
}
