// Stands for Guava's ImmutableList as ML Kit shades it (Guava's constructor is package-private): a read-only list over get/size, with copyIntoArray and the array accessors that array-backed lists give.
package app.codec;

import java.util.AbstractList;

public abstract class ImmutableListBase<E> extends AbstractList<E> {
    public int copyIntoArray(Object[] target) {
        int size = size();
        for (int i = 0; i < size; i++) {
            target[i] = get(i);
        }
        return size;
    }

    /** The backing array, or null where the list has none. */
    public Object[] internalArray() {
        return null;
    }

    public int internalLength() {
        throw new UnsupportedOperationException();
    }

    public int internalOffset() {
        throw new UnsupportedOperationException();
    }
}
