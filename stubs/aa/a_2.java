// Stands for kotlin.coroutines.intrinsics.CoroutineSingletons under its R8 name (typed Object so Kotlin callers can read it).
package aa;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private a_2() {
    }
}
