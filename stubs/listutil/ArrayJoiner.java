// Stands for kotlin.collections.CollectionsKt.listOfNotNull(vararg).
package listutil;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ArrayJoiner {
    private ArrayJoiner() {
    }

    public static <T> List<T> nonNullList(T[] elements) {
        return CollectionsKt.listOfNotNull(elements);
    }
}
