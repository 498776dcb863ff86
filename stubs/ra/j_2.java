// Stands for kotlin.sequences.SequencesKt.generateSequence(seed, next) (R8 name ra.j_2.b, arguments reversed).
package ra;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class j_2 {
    private j_2() {
    }

    public static <T> Sequence<T> b(Function1<? super T, ? extends T> nextFunction, T seed) {
        return SequencesKt.generateSequence(seed, nextFunction);
    }
}
