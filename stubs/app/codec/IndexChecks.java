// Stands for Guava's Preconditions as ML Kit shades it: checkElementIndex, checkPositionRange = checkPositionIndexes (the JDK's Objects checks), and describeBadIndex, the message of its private badPositionIndex.
package app.codec;

import java.util.Objects;

public final class IndexChecks {
    private IndexChecks() {
    }

    /**
     * Index ≥ 0 with size < 0 gives IndexOutOfBoundsException here, but IllegalArgumentException
     * in Guava.
     */
    public static int checkElementIndex(int index, int size) {
        return Objects.checkIndex(index, size);
    }

    public static void checkPositionRange(int start, int end, int size) {
        Objects.checkFromToIndex(start, end, size);
    }

    public static String describeBadIndex(String desc, int index, int size) {
        return index < 0 ? desc + " (" + index + ") must not be negative"
                : desc + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
