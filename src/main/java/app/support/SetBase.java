/*
 * Base for sets that defines equality as same size plus containment and delegates hashing to
 * SetHashing.
 */
package app.support;

import java.util.Set;

public abstract class SetBase extends CollectionBase implements Set {
    public transient BackingMap backingStore;

    @Override
    public final boolean equals(Object that) {
        if (that == this) {
            return true;
        }
        if (that instanceof Set) {
            Set set = (Set) that;
            try {
                // If containsAll rejects a null or an element type, the two sets count as unequal
                // instead of throwing.
                return size() == set.size() && containsAll(set);
            } catch (NullPointerException | ClassCastException unused) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return SetHashing.hashOf(this);
    }
}
