/*
 * A view of a window inside a parent ArrayBackedList. It shares the parent's backing array and
 * shifts every index by offset.
 */
package app.codec;

public final class SubList extends ArrayBackedList {
    public final transient int length;
    public final transient int offset;
    public final ArrayBackedList parent;

    /**
     * Stores offset and length without checking them against the parent.
     */
    public SubList(ArrayBackedList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, this.length);
        return this.parent.get(this.offset+i);
    }

    @Override
    public final int arrayEnd() {
        // For example, a parent start of 2, offset 3 and length 4 give a start of 5 and an
        // exclusive end of 9.
        return this.parent.arrayStart()+this.offset+this.length;
    }

    @Override
    public final int arrayStart() {
        return this.parent.arrayStart()+this.offset;
    }

    @Override
    public final Object[] backingArray() {
        return this.parent.backingArray();
    }

    @Override
    public final ArrayBackedList subList(int i, int j) {
        IndexChecks.checkPositionRange(i, j, this.length);
        int i2 = this.offset;
        // Checks i and j against this view, then asks the parent directly. With offset 3, the
        // range (1, 2) becomes parent.subList(4, 5).
        return this.parent.subList(i+i2, j+i2);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
