// Stands for kotlin.collections.CollectionsKt (R8 name w9.k_2): hands each call on to the stdlib function.
package w9;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class k_2 {
    protected k_2() {
    }

    public static <T> T I(List<? extends T> list) {
        return CollectionsKt.single(list);
    }

    public static long L(Iterable<Long> values) {
        return CollectionsKt.sumOfLong(values);
    }

    public static <T> List<T> P(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    // toMutableList(Collection) builds an ArrayList; R8 narrowed the declared type to it.
    public static <T> ArrayList<T> R(Collection<? extends T> items) {
        return (ArrayList<T>) CollectionsKt.toMutableList(items);
    }

    public static <T> boolean q(Iterable<? extends T> items, T element) {
        return CollectionsKt.contains(items, element);
    }

    public static <T> List<T> r(Iterable<? extends T> items) {
        return CollectionsKt.distinct(items);
    }

    public static <T> T u(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    // Arguments reversed: x(index, list) = getOrNull(list, index).
    public static <T> T x(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
