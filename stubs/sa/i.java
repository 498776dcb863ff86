// Stands for kotlin.text.StringsKt (R8 name sa.i): hands each call on to the stdlib function.
package sa;

import kotlin.text.StringsKt;

public class i {
    protected i() {
    }

    public static CharSequence G(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean w(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean p(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static int v(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOfAny(text, chars, startIndex, ignoreCase);
    }

    // indexOf$default: bit 2 of mask means startIndex is defaulted, bit 4 ignoreCase.
    public static int u(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    public static boolean z(CharSequence text, int thisOffset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        return StringsKt.regionMatchesImpl(text, thisOffset, other, otherOffset, length, ignoreCase);
    }
}
