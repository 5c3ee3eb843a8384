/*
 * Tests the Ints helpers and IntArrayAsList, a List<Integer> view over the half-open range [start,
 * end) of an int array. It covers range checks when narrowing a long, copying out of a view or a
 * list of other numbers, reads and writes that go through to the array, searches that stay inside
 * the range, subList bounds, and the List equality, hash and string contracts.
 */
package app.ints;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class IntsTest {

    @Test
    public void checkedCastRejectsValuesOutsideInt() {
        assertEquals(-5, Ints.checkedCast(-5L));
        try {
            // 2147483648 is one above Integer.MAX_VALUE, so the narrowing must fail with the value
            // in the message.
            Ints.checkedCast(2147483648L);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Out of range: 2147483648", e.getMessage());
        }
    }

    @Test
    public void toIntArrayCopiesTheViewRangeOrNarrowsNumbers() {
        int[] backing = {1, 2, 3, 4, 5};
        // The range [1, 4) covers backing indices 1 to 3, giving {2, 3, 4}.
        int[] copy = Ints.toIntArray(new Ints.IntArrayAsList(backing, 1, 4));
        assertArrayEquals(new int[]{2, 3, 4}, copy);
        // Changing the copy must not touch the backing array.
        copy[0] = 9;
        assertEquals(2, backing[1]);
        // Other Number types are narrowed: 3.9 truncates to 3 and 7L becomes 7.
        assertArrayEquals(new int[]{3, 7}, Ints.toIntArray(new ArrayList<>(Arrays.asList(3.9, 7L))));
        try {
            Ints.toIntArray(new ArrayList<>(Arrays.asList(1, null)));
            fail();
        } catch (NullPointerException e) {
        }
    }

    @Test
    public void arrayViewReadsAndWritesTheBackingRange() {
        int[] backing = {7, 1, 2, 1, 3, 7};
        // The view covers indices 1 to 4, [1, 2, 1, 3]; the 7s at both ends lie outside it.
        Ints.IntArrayAsList view = new Ints.IntArrayAsList(backing, 1, 5);
        assertEquals(4, view.size());
        assertEquals(2, view.get(1));
        assertEquals(0, view.indexOf(1));
        assertEquals(2, view.lastIndexOf(1));
        assertEquals(-1, view.indexOf(7));
        // A Long 1 is not equal to an Integer 1, so it is not found.
        assertEquals(-1, view.indexOf(1L));
        assertTrue(view.contains(3));
        assertFalse(view.contains(7));
        // set returns the old value 2 and writes backing[2], the view offset 1 plus index 1.
        assertEquals(2, view.set(1, 8));
        assertEquals(8, backing[2]);
        try {
            // The view has size 4, so index 4 is out of range even though the backing array has
            // more elements.
            view.get(4);
            fail();
        } catch (IndexOutOfBoundsException e) {
        }

        // [1, 3) of [1, 8, 1, 3] is [8, 1], equal to any list with the same elements.
        List<Integer> sub = view.subList(1, 3);
        assertEquals(new Ints.IntArrayAsList(new int[]{8, 1}, 0, 2), sub);
        assertEquals(Collections.emptyList(), view.subList(2, 2));
        try {
            // The end 5 exceeds the view size 4.
            view.subList(3, 5);
            fail();
        } catch (IndexOutOfBoundsException e) {
        }
        assertEquals(Arrays.asList(1, 8, 1, 3), view);
        assertNotEquals(new Ints.IntArrayAsList(new int[]{1, 8, 1}, 0, 3), view);
        // The hash must match what the List contract gives for the same elements.
        assertEquals(Arrays.asList(1, 8, 1, 3).hashCode(), view.hashCode());
        assertEquals("[1, 8, 1, 3]", view.toString());
    }
}
