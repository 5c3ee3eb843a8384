/*
 * Provides int helpers: a range-checked long-to-int cast, conversion of a collection to an int[],
 * and a List view over a slice of an int array. The view reads and writes the caller's array
 * directly, and toIntArray copies that slice straight out of the array instead of unboxing element
 * by element.
 */
package app.ints;


import common.Checks;
import common.Messages;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

public final class Ints {

    public static int checkedCast(long value) {
        // The cast keeps the low 32 bits, so comparing the result with the original catches
        // overflow. For example, 2147483648L becomes -2147483648 and is rejected.
        int result = (int) value;
        if (result != value) {
            throw new IllegalArgumentException(Messages.format("Out of range: %s", value));
        }
        return result;
    }


    public static int[] toIntArray(AbstractCollection collection) {
        // For a view, the half-open slice [start, end) of its backing array is copied, so the
        // returned array shares nothing with the view.
        if (collection instanceof IntArrayAsList) {
            IntArrayAsList view = (IntArrayAsList) collection;
            return Arrays.copyOfRange(view.array, view.start, view.end);
        }
        Object[] boxedPieces = collection.toArray();
        int len = boxedPieces.length;
        int[] array = new int[len];
        for (int i = 0; i < len; i++) {
            // Each element is cast to Number and truncated by intValue, so a Long of 2^32 + 5
            // gives 5. A null element throws NullPointerException and a non-Number throws
            // ClassCastException.
            array[i] = ((Number) boxedPieces[i]).intValue();
        }
        return array;
    }

    /**
     * brief View of an Array
     */
    public static final class IntArrayAsList extends AbstractList implements RandomAccess, Serializable {
        /**
         * The view covers array indices start inclusive to end exclusive, and list index i maps to
         * array[start + i].
         */
        public final int[] array;
        public final int start;
        public final int end;

        public IntArrayAsList(int[] array, int start, int end) {
            this.array = array;
            this.start = start;
            this.end = end;
        }

        public Object get(int index) {
            Checks.checkElementIndex(index, size());
            return array[start + index];
        }

        @Override
        public int indexOf(@CheckForNull Object target) {
            if (target instanceof Integer) {
                int value = (Integer) target;
                for (int i = start; i < end; i++) {
                    if (array[i] == value) {
                        // The match is found as an array index, so subtracting start turns it into
                        // a list index.
                        return i - start;
                    }
                }
            }
            return -1;
        }

        @Override
        public int lastIndexOf(@CheckForNull Object target) {
            if (target instanceof Integer) {
                int value = (Integer) target;
                for (int i = end - 1; i >= start; i--) {
                    if (array[i] == value) {
                        return i - start;
                    }
                }
            }
            return -1;
        }


        public boolean isEmpty() {
            return false;
        }

        public boolean contains(@CheckForNull Object target) {
            if (target instanceof Integer) {
                int value = (Integer) target;
                for (int i = start; i < end; i++) {
                    if (array[i] == value) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public Object set(int index, Object element) {
            Checks.checkElementIndex(index, size());
            int oldValue = array[start + index];
            // Unboxing writes the new value into the shared array, so the change is visible to
            // anyone else holding that array. A null element throws here, after the index check
            // has already passed.
            array[start + index] = (Integer) element;
            return oldValue;
        }


        public List<Integer> subList(int fromIndex, int toIndex) {
            int size = size();
            Checks.checkPositionIndexes(fromIndex, toIndex, size);
            // Both indexes must lie within 0..size with from <= to. An empty range returns a
            // shared empty list instead of a zero-length view.
            if (fromIndex == toIndex) {
                return Collections.emptyList();
            }
            // Offsets are relative to this view, so a sublist of a sublist still points into the
            // same original array.
            return new IntArrayAsList(array, start + fromIndex, start + toIndex);
        }

        @Override
        public boolean equals(@CheckForNull Object object) {
            if (object == this) {
                return true;
            }
            if (object instanceof IntArrayAsList) {
                IntArrayAsList that = (IntArrayAsList) object;
                int size = size();
                if (that.size() != size) {
                    return false;
                }
                for (int i = 0; i < size; i++) {
                    // Two views are compared value by value over their own slices. For example,
                    // [1,2] taken from different arrays or offsets counts as equal.
                    if (array[start + i] != that.array[that.start + i]) {
                        return false;
                    }
                }
                return true;
            }
            return super.equals(object);
        }

        @Override
        public int hashCode() {
            int result = 1;
            for (int i = start; i < end; i++) {
                // This follows the List hash formula with each int as its own hash: for [1,2],
                // 31*(31*1+1)+2 = 994.
                result = 31 * result + array[i];
            }
            return result;
        }

        public int size() {
            return end - start;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder(size() * 5);
            builder.append('[').append(array[start]);
            for (int i = start + 1; i < end; i++) {
                builder.append(", ").append(array[i]);
            }
            return builder.append(']').toString();
        }
    }
}
