/*
 * Tests GalveZoState and its AdGroup type: index lookup past removed groups, position-to-group
 * search, state changes that return copies, array expansion, equality and text form. The group
 * helper sizes the URI and duration arrays from the number of states passed, not from count, so
 * count and states may differ. A short check of GalveZoStateStore ends the file.
 */
package galvezo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mediasource.MediaItems;

@RunWith(RobolectricTestRunner.class)
public class GalveZoStateTest {
    /**
     * Equal to Long.MIN_VALUE + 1, this is the value that expansion and state changes write into
     * new duration slots.
     */
    private static final long UNSET = -9223372036854775807L;

    private static GalveZoState.AdGroup group(long timeUs, int count, int... states) {
        return new GalveZoState.AdGroup(timeUs, count, states, new Uri[states.length], new long[states.length], 0L, false);
    }

    @Test
    public void adGroupsByIndexAndPosition() {
        GalveZoState state = new GalveZoState("ads", new GalveZoState.AdGroup[]{
                group(0, 1, 3), group(5000, 2, 1, 0), group(Long.MIN_VALUE, -1)}, 0, UNSET, 1);
        assertEquals(4, state.adGroupCount);
        assertSame(GalveZoState.EMPTY_AD_GROUP, state.getAdGroup(0));
        assertEquals(5000, state.getAdGroup(2).timeUs);
        // The played pre-roll is skipped; the next group with ads to play is at 5000.
        assertEquals(2, state.getAdGroupIndexForPositionUs(0, UNSET));
        assertEquals(3, state.getAdGroupIndexForPositionUs(6000, UNSET));
        // When the period duration is 6000, no group is found for position 6000, so -1 is
        // returned.
        assertEquals(-1, state.getAdGroupIndexForPositionUs(6000, 6000));
        assertEquals(2, state.getAdGroupIndexAfterPositionUs(6000, 7000));
        assertEquals(3, state.getAdGroupIndexAfterPositionUs(8000, 7000));
        assertEquals(-1, state.getAdGroupIndexAfterPositionUs(100, UNSET));
        assertEquals(-1, GalveZoState.NONE.getAdGroupIndexForPositionUs(0, UNSET));
    }

    @Test
    public void adGroupStatesAndExpansion() {
        GalveZoState.AdGroup adGroup = group(0, 3, 2, 1);
        // The states are [2, 1] with a count of 3. From -1, ad 0 in state 2 (the value
        // withSkippedAd writes) is passed over and ad 1 comes next. From 1, index 2 lies past the
        // states array and comes next.
        assertEquals(1, adGroup.getNextPendingAdIndex(-1));
        assertEquals(2, adGroup.getNextPendingAdIndex(1));
        // Setting ad 2 to state 3 grows states to the count, pads its duration with UNSET and
        // sizes the URIs to 3.
        GalveZoState.AdGroup played = adGroup.withAdState(3, 2);
        assertArrayEquals(new int[]{2, 1, 3}, played.states);
        assertEquals(UNSET, played.durationsUs[2]);
        assertEquals(3, played.uris.length);
        try {
            // Index 3 is outside a count of 3, so the change is refused.
            adGroup.withAdState(3, 3);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            // Ad 0 already holds state 2, and moving it to 3 is refused.
            adGroup.withAdState(3, 0);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // expandStates pads with zeros up to the size and leaves a longer array unchanged;
        // expandDurationsUs pads with UNSET.
        assertArrayEquals(new int[]{4, 0, 0}, GalveZoState.AdGroup.expandStates(new int[]{4}, 3));
        assertArrayEquals(new int[]{4, 5}, GalveZoState.AdGroup.expandStates(new int[]{4, 5}, 1));
        assertArrayEquals(new long[]{7, UNSET}, GalveZoState.AdGroup.expandDurationsUs(new long[]{7}, 2));
        assertEquals("z", GalveZoState.AdGroup.toKey(35));
        assertEquals(group(0, 3, 2, 1), adGroup);
        assertEquals(group(0, 3, 2, 1).hashCode(), adGroup.hashCode());
        assertNotEquals(group(1, 3, 2, 1), adGroup);
    }

    @Test
    public void copiesWithCountsSkipsAndResumePosition() {
        GalveZoState state = new GalveZoState(null, new GalveZoState.AdGroup[]{group(0, -1), group(10, 2, 1, 4)}, 0, UNSET, 0);
        // Only state 4 reads as errored. A group with no states, or a group index past the end,
        // gives false rather than throwing.
        assertTrue(state.isAdErrored(1, 1));
        assertFalse(state.isAdErrored(1, 0));
        assertFalse(state.isAdErrored(0, 0));
        assertFalse(state.isAdErrored(5, 0));

        GalveZoState counted = state.withAdCount(0, 2);
        assertEquals(2, counted.getAdGroup(0).count);
        assertArrayEquals(new int[]{0, 0}, counted.getAdGroup(0).states);
        // Asking for the count a group already has returns the same object.
        assertSame(counted, counted.withAdCount(0, 2));
        GalveZoState skipped = counted.withSkippedAd(0, 1);
        assertArrayEquals(new int[]{0, 2}, skipped.getAdGroup(0).states);
        GalveZoState skippedGroup = state.withSkippedAdGroup(1).withSkippedAdGroup(0);
        // Skipping a whole group turns the available ad (1) into 2 and leaves the errored ad (4)
        // as it is; the group with count -1 ends with count 0.
        assertArrayEquals(new int[]{2, 4}, skippedGroup.getAdGroup(1).states);
        assertEquals(0, skippedGroup.getAdGroup(0).count);
        assertSame(state, state.withAdResumePositionUs(0));
        assertEquals(9, state.withAdResumePositionUs(9).adResumePositionUs);

        assertEquals(state, new GalveZoState(null, new GalveZoState.AdGroup[]{group(0, -1), group(10, 2, 1, 4)}, 0, UNSET, 0));
        assertNotEquals(state, skipped);
        // The text form shows state 1 as "R" and state 4 as "!". Durations print as 0 because the
        // helper passes zero-filled arrays.
        assertEquals("GalveZoState(adsId=null, adResumePositionUs=0, adGroups=[adGroup(timeUs=0, ads=[]), "
                + "adGroup(timeUs=10, ads=[ad(state=R, durationUs=0), ad(state=!, durationUs=0)])])", state.toString());

        GalveZoStateStore store = new GalveZoStateStore();
        store.add(new MediaItems.MediaItem("a://1"));
        assertEquals("a://1", store.get(0).getUri());
        assertEquals(1, store.size());
    }
}
