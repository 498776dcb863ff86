// Stands for kotlin.coroutines.jvm.internal.ContinuationImpl (R8 name); Java may extend it, Kotlin may not.
package ba;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation completion) {
        super(completion);
    }
}
