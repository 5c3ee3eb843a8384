// Stand-in for Guava's index preconditions, under the name used here.
package common;

public final class Checks {
    /**
     * A negative size with an index of 0 or more gives IndexOutOfBoundsException here; Guava
     * throws IllegalArgumentException.
     */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("[" + start + ", " + end + ") is not within [0, " + size + "]");
        }
    }
}
