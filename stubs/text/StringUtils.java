// Stands for kotlin.text.StringsKt (isBlank, trim) plus joinNames, R8's outlined three-part string join.
package text;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String joinNames(String first, String middle, String last) {
        return first + middle + last;
    }
}
