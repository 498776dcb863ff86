package app.tasks;

import android.widget.TextView;

/**
 * The form reads of tasks/ActionHandler: a field's text without surrounding blanks.
 */
public final class TextInputs {
    private TextInputs() {
    }

    public static String trimmedText(TextView field) {
        return sa.i.G(String.valueOf(field.getText())).toString();
    }
}
