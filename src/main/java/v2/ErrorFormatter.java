package v2;

/**
 * String joins that the optimiser pulled out of many callers into one place.
 */
public final class ErrorFormatter {

    private ErrorFormatter() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String e(String a, String b, String c) {
        return a + b + c;
    }

    public static String format(String a, String b, String c) {
        return a + b + c;
    }
}
