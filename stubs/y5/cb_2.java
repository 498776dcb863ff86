// Stands for kotlin.jdk7.AutoCloseableKt.closeFinally, the end of a use {} block.
package y5;

import kotlin.jdk7.AutoCloseableKt;

public final class cb_2 {
    private cb_2() {
    }

    public static void a(AutoCloseable resource, Throwable cause) {
        AutoCloseableKt.closeFinally(resource, cause);
    }
}
