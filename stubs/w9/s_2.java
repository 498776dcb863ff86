// Stands for kotlin.collections.EmptyList (field V = INSTANCE, what emptyList() returns).
package w9;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class s_2 {
    public static final List V = CollectionsKt.emptyList();

    private s_2() {
    }
}
