// Stands for kotlin.coroutines.jvm.internal.SuspendLambda (alias of ba.i).
package lambdas;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends ba.i {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
