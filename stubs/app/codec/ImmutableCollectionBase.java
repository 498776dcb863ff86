// Stands for Guava's ImmutableCollection as ML Kit shades it (Guava's constructor is package-private): copyIntoArray copies the elements in order and gives their count.
package app.codec;

import java.util.AbstractCollection;

public abstract class ImmutableCollectionBase<E> extends AbstractCollection<E> {
    /**
     * Fills from index 0; Guava's version takes a start offset.
     */
    public int copyIntoArray(Object[] target) {
        int count = 0;
        for (E element : this) {
            target[count++] = element;
        }
        return count;
    }
}
