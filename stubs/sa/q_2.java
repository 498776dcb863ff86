// Stands for kotlin.text.StringsKt (StringsJVM part, R8 name sa.q_2): replace, startsWith, regionMatches.
package sa;

import kotlin.text.StringsKt;

public final class q_2 {
    private q_2() {
    }

    public static String m(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean o(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    // R8 reordered the arguments: k(thisOffset, otherOffset, length, text, other, ignoreCase).
    public static boolean k(int thisOffset, int otherOffset, int length, String text, String other, boolean ignoreCase) {
        return StringsKt.regionMatches(text, thisOffset, other, otherOffset, length, ignoreCase);
    }
}
