/*
 * Formats a float as a whole number in the fa-IR locale through TextFieldUtils.formatNumber,
 * cutting the fraction off toward zero; for example, 12.9f becomes 12.
 */
package app.ui;

import app.tasks.TextFieldUtils;

public final class PersianAxisFormatter extends m4.b_2 {
    @Override // m4.b_2
    public final String a(float f) {
        return TextFieldUtils.formatNumber((long) f, "fa", "IR", "format(...)");
    }
}
