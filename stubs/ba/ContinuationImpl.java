// Stands for kotlin.coroutines.jvm.internal.ContinuationImpl (alias of ba.c_2).
package ba;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends ba.c_2 {
    public ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
