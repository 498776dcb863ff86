// Another name for Guava's Preconditions: checkIndex = checkElementIndex.
package app.codec;

import com.google.common.base.Preconditions;

public final class IndexChecker {
    private IndexChecker() {
    }

    public static int checkIndex(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }
}
