/*
 * Walks an ArrayBackedList in both directions using a cursor that sits between elements. The
 * cursor is bounded by the size read at construction, and add and set refuse changes.
 */
package app.codec;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ListItr extends com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2
        implements ListIterator {
    public final ArrayBackedList list;
    public int index;
    /**
     * The length is captured once in the constructor. hasNext compares against this value, not
     * against the list's current size.
     */
    public final int size;

    public final Object elementAt(int i) {
        return list.get(i);
    }


    /**
     * The cursor may equal size, which places it after the last element. With three elements, i =
     * 3 gives hasNext false and hasPrevious true, while i = 4 or i = -1 throws
     * IndexOutOfBoundsException.
     */
    public ListItr(ArrayBackedList list, int i) {
        super(3);
        int size = list.size();
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(IndexChecks.describeBadIndex("index", i, size));
        } else {
            this.size = size;
            this.index = i;
            this.list = list;
        }
    }


    @Override
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final boolean hasPrevious() {
        return index > 0;
    }


    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Reads and then advances: at index 0 it returns get(0) and leaves index at 1.
        return elementAt(index++);
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Steps back and then reads, so calling next() and then previous() returns the same
        // element.
        return elementAt(--index);
    }

    @Override
    public final int previousIndex() {
        return index - 1;
    }

    @Override
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }


}
