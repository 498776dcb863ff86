// Stands for kotlin.ResultKt under its R8 name.
package y5;

import kotlin.ResultKt;

public class bf {
    protected bf() {
    }

    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
