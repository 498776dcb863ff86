// Another name for w9.k_2 (kotlin.collections.CollectionsKt) with the same member names.
package w9;

public final class CollectionsKt extends k_2 {
    private CollectionsKt() {
    }
}
