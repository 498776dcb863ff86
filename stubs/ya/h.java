// Stands for kotlinx.coroutines.flow.FlowCollector under its R8 name; d is emit.
package ya;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface h<T> extends FlowCollector<T> {
    Object d(T value, Continuation completion);

    @Override
    default Object emit(T value, Continuation<? super kotlin.Unit> completion) {
        return d(value, completion);
    }
}
