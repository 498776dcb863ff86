// Stands for kotlin.collections.SetsKt.build(Set) (R8 name w9.z_2.a), the end of buildSet.
package w9;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class z_2 {
    private z_2() {
    }

    public static <E> Set<E> a(Set<E> builder) {
        return SetsKt.build(builder);
    }
}
