// Stands for kotlin.ResultKt (alias of y5.bf); throwIfFailure is throwOnFailure.
package util;

public final class ResultChecks extends y5.bf {
    private ResultChecks() {
    }

    public static void throwIfFailure(Object result) {
        b(result);
    }
}
