// Stands for kotlin.sequences.SequencesKt.asSequence(Iterator).
package sequence;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class SequenceFactory {
    private SequenceFactory() {
    }

    public static <T> Sequence<T> generate(Iterator<? extends T> iterator) {
        return SequencesKt.asSequence(iterator);
    }
}
