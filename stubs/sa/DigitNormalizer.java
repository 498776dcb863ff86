// Stands for kotlin.text.StringsKt.replace(String, String|Char, String|Char, ignoreCase = false).
package sa;

import kotlin.text.StringsKt;

public final class DigitNormalizer {
    private DigitNormalizer() {
    }

    public static String l(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static String l(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }
}
