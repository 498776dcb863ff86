// Stands for Guava's Preconditions: checkElementIndex, checkPositionRange = checkPositionIndexes, and describeBadIndex, the message of its private badPositionIndex.
package app.codec;

import com.google.common.base.Preconditions;

public final class IndexChecks {
    private IndexChecks() {
    }

    public static int checkElementIndex(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }

    public static void checkPositionRange(int start, int end, int size) {
        Preconditions.checkPositionIndexes(start, end, size);
    }

    public static String describeBadIndex(String desc, int index, int size) {
        return index < 0 ? desc + " (" + index + ") must not be negative"
                : desc + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
