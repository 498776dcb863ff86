// Stands for kotlin.coroutines.jvm.internal.SuspendLambda (R8 name); Java may extend it, Kotlin may not.
package ba;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i extends SuspendLambda {
    public i(int arity, Continuation completion) {
        super(arity, completion);
    }
}
