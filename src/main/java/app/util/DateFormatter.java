package app.util;

import app.tasks.TextFieldUtils;

import i9.PersianDate;

import java.util.Locale;

/**
 * Persian (solar hijri) date text, as "yyyy/MM/dd".
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /**
     * Locale.US keeps ASCII digits whatever the device locale, so fields are always zero-padded
     * ASCII.
     */
    public static String format(long millis) {
        PersianDate date = TextFieldUtils.toPersianDate(millis);
        // month is 0-based
        return String.format(Locale.US, "%04d/%02d/%02d", date.year, date.month + 1, date.day);
    }

    public static String formatDate(long millis) {
        return format(millis);
    }

    public static String d(long millis) {
        return format(millis);
    }

    /** Today's date text. */
    public static String a() {
        // Reads the device clock at call time.
        return format(System.currentTimeMillis());
    }

    /** Dates are stored as epoch millis already. */
    public static long toMillis(long storedDate) {
        // Returns the stored value unchanged.
        return storedDate;
    }
}
