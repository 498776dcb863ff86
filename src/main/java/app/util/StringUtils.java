package app.util;

import android.widget.EditText;

import app.tasks.TextFieldUtils;

/**
 * The name the settings screens use for {@link TextFieldUtils#textOf}.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String textOf(EditText editText) {
        // Delegates unchanged, so both names always give the same text.
        return TextFieldUtils.textOf(editText);
    }
}
