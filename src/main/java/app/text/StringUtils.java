package app.text;

import kotlin.text.StringsKt;

/**
 * Trimming and joining for the list adapters.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
