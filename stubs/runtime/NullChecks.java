// Stands for kotlin.jvm.internal.Intrinsics (alias of ka.h); checkParameter/checkExpression take (name, value).
package runtime;

public final class NullChecks extends ka.h {
    private NullChecks() {
    }

    public static void checkParameter(String name, Object value) {
        e(name, value);
    }

    public static void checkExpression(String expression, Object value) {
        d(expression, value);
    }

    public static void throwUninitialized(String name) {
        k(name);
    }
}
