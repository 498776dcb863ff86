// Stands for kotlin.coroutines.jvm.internal.SuspendLambda (alias of ba.i).
package coroutine;

import kotlin.coroutines.Continuation;

public abstract class SuspendTask extends ba.i {
    public SuspendTask(int arity, Continuation completion) {
        super(arity, completion);
    }
}
