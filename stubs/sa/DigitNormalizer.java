// Stands for kotlin.text.StringsKt.replace(String, String, String, ignoreCase = false).
package sa;

import kotlin.text.StringsKt;

public final class DigitNormalizer {
    private DigitNormalizer() {
    }

    public static String l(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
