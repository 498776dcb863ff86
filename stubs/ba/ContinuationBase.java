// Stands for kotlin.coroutines.jvm.internal.ContinuationImpl (alias of ba.c_2).
package ba;

import kotlin.coroutines.Continuation;

public abstract class ContinuationBase extends ba.c_2 {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }
}
