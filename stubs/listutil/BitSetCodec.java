// Stands for kotlin.collections.CollectionsKt.maxOrNull(Iterable<Comparable>); the name firstOrNull is
// the renamer's: the caller picks the greatest match.
package listutil;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BitSetCodec {
    private BitSetCodec() {
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.maxOrNull((Iterable<Comparable>) list);
    }
}
