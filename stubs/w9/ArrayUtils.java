// Another name for w9.l_2 (kotlin.collections.CollectionsKt) with the same member names.
package w9;

public final class ArrayUtils extends l_2 {
    private ArrayUtils() {
    }
}
