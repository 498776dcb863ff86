// Another name for sa.i (kotlin.text.StringsKt) with the same member names.
package sa;

public final class StringsKt extends i {
    private StringsKt() {
    }
}
