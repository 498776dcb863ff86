// Another name for sa.i (kotlin.text.StringsKt) with the same member names.
package sa;

public final class StringUtils extends i {
    private StringUtils() {
    }
}
