// Stands for kotlin.collections.CollectionsKt (R8 name w9.l_2): list builders and listOf.
package w9;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;

public class l_2 {
    protected l_2() {
    }

    public static <E> List<E> a(List<E> builder) {
        return CollectionsKt.build(builder);
    }

    // createListBuilder() returns a ListBuilder; R8 narrowed the declared type to it.
    public static <E> ListBuilder<E> b() {
        return (ListBuilder<E>) CollectionsKt.<E>createListBuilder();
    }

    public static <T> int c(List<? extends T> list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static <T> List<T> d(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> e(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void h() {
        CollectionsKt.throwIndexOverflow();
    }
}
