// Stands for kotlin.collections.CollectionsKt.collectionSizeOrDefault (R8 name w9.m_2.i).
package w9;

import kotlin.collections.CollectionsKt;

public final class m_2 {
    private m_2() {
    }

    public static <T> int i(Iterable<? extends T> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
