// Stands for a second shaded copy of Guava's ImmutableList in ML Kit: a list over a range of a backing array; subList gives a SubList view.
package app.codec;

public abstract class ArrayBackedList extends ImmutableListBase<Object> {
    public abstract Object[] backingArray();

    public abstract int arrayStart();

    public abstract int arrayEnd();

    @Override
    public ArrayBackedList subList(int from, int to) {
        IndexChecks.checkPositionRange(from, to, size());
        return new SubList(this, from, to - from);
    }
}
