// Stands for Guava's Preconditions.checkElementIndex as ML Kit shades it (the JDK's Objects.checkIndex makes the same check).
package app.codec;

import java.util.Objects;

public final class IndexChecker {
    private IndexChecker() {
    }

    public static int checkIndex(int index, int size) {
        return Objects.checkIndex(index, size);
    }
}
