// Stands for Guava's Sets.hashCodeImpl (package-private in Guava): the sum of the elements' hashes, null counting 0, as Set.hashCode requires.
package app.support;

import java.util.Set;

public final class SetHashing {
    private SetHashing() {
    }

    public static int hashOf(Set set) {
        int hash = 0;
        for (Object element : set) {
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }
}
