package v2;

/**
 * String joins that the optimiser pulled out of many callers into one place, and the field
 * descriptor building of ML Kit's encoders (handed on to app.format.ErrorFormatter).
 */
public final class ErrorFormatter {

    private ErrorFormatter() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    /**
     * e and format return the same join; a null argument is joined as the text "null", as Java's +
     * does.
     */
    public static String e(String a, String b, String c) {
        return a + b + c;
    }

    public static String format(String a, String b, String c) {
        return a + b + c;
    }

    public static Object bind(Class<?> type, Object property) {
        return app.format.ErrorFormatter.bind(type, property);
    }

    /**
     * attach and bind make the same call with the same arguments, so either may be used.
     */
    public static Object attach(Class<?> type, Object property) {
        return app.format.ErrorFormatter.bind(type, property);
    }

    public static Object withTag(Object inner, int level) {
        return app.format.ErrorFormatter.nest(inner, level);
    }

    /**
     * chain and withTag both pass straight to nest with the same arguments.
     */
    public static Object chain(Object inner, int level) {
        return app.format.ErrorFormatter.nest(inner, level);
    }

    public static void finish(Object descriptor) {
        app.format.ErrorFormatter.register(descriptor);
    }
}
