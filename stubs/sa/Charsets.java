// Stands for kotlin.text.Charsets (field a = UTF_8).
package sa;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset a = kotlin.text.Charsets.UTF_8;

    private Charsets() {
    }
}
