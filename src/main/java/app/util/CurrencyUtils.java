/*
 * Reads the currency choice from the "factor_settings" preferences and turns it into the label the
 * screens show, groups amounts for Persian text, turns typed Persian or Arabic-Indic digits into
 * ASCII digits, and hides the soft keyboard. Every label getter ends in getCurrencyLabel, so the
 * unit rule lives in one place and each call reads the preference again.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Currency unit, amount formatting and digit helpers shared by the screens. The unit is the
 * "currency" setting of the "factor_settings" preferences ("toman" unless it is "rial").
 */
public final class CurrencyUtils {
    public static final String PREFS = "factor_settings";

    private CurrencyUtils() {
    }

    public static SharedPreferences getPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app reads or writes the file.
        return context.getSharedPreferences(PREFS, 0);
    }

    public static String getCurrencyLabel(Context context) {
        // Only the exact stored value "rial" gives the rial label. A missing key falls back to
        // "toman", and any other value, including "Rial" in another case, also gives the toman
        // label.
        return "rial".equals(getPrefs(context).getString("currency", "toman")) ? "ریال" : "تومان";
    }

    // The callers name the same label in several ways.
    public static String getCurrency(Context context) {
        return getCurrencyLabel(context);
    }

    public static String getCurrencySymbol(Context context) {
        return getCurrencyLabel(context);
    }

    public static String getCurrencyUnit(Context context) {
        return getCurrencyLabel(context);
    }

    public static String getCurrencyName(Context context) {
        return getCurrencyLabel(context);
    }

    public static String getUnitLabel(Context context) {
        return getCurrencyLabel(context);
    }

    public static String currencyUnit(Context context) {
        return getCurrencyLabel(context);
    }

    public static String symbol(Context context) {
        return getCurrencyLabel(context);
    }

    public static String d(Context context) {
        return getCurrencyLabel(context);
    }

    public static String getShopMobile(Context context) {
        // Gives an empty string when no shop mobile was saved, so callers must treat "" as unset.
        return getPrefs(context).getString("shop_mobile", "");
    }

    /** Groups the amount as Persian text does, e.g. 1250000 -> "۱٬۲۵۰٬۰۰۰". */
    public static String formatAmount(long amount) {
        // A new fa-IR formatter is made on each call, so the text uses that locale's digits and
        // grouping separator.
        return NumberFormat.getNumberInstance(new Locale("fa", "IR")).format(amount);
    }

    /** Persian and Arabic-Indic digits become ASCII digits; everything else is kept. */
    public static String normalize(String text) {
        if (text == null) {
            // Null becomes "" rather than null, so callers can parse or trim the result without a
            // null check.
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Each Persian digit maps by its offset from U+06F0, for example U+06F5 gives '5'.
            if (c >= '\u06f0' && c <= '\u06f9') {
                c = (char) ('0' + (c - '\u06f0'));
            } else if (c >= '\u0660' && c <= '\u0669') {
                c = (char) ('0' + (c - '\u0660'));
            }
            sb.append(c);
        }
        return sb.toString();
    }

    public static String normalizeDigits(String text) {
        return normalize(text);
    }

    public static String toLatinDigits(String text) {
        return normalize(text);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // When nothing has focus, the decor view supplies a window token, so the hide request
        // still targets this window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
