/*
 * Checks that AdCardData keeps added cards in order, gives out its card list as a copy, and looks
 * pairs up by key, taking the first match.
 */
package com.my.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdCardDataTest {

    @Test
    public void cardsInOrderCopiedAndFirstPairWins() {
        AdCardData data = AdCardData.create("slot");
        AdCard first = new AdCard("1");
        AdCard second = new AdCard("2");
        data.addCard(first);
        data.addCard(second);
        List<AdCard> cards = data.getCards();
        assertEquals(List.of(first, second), cards);
        // Clearing the returned list leaves the count at 2, so getCards hands out a copy rather
        // than the live list.
        cards.clear();
        assertEquals(2, data.getCount());
        data.getPairs().add(new Pair<>("k", "a"));
        data.getPairs().add(new Pair<>("k", "b"));
        // Both pairs share key "k", and the earlier one, "a", is returned; a key with no pair
        // gives null.
        assertEquals("a", data.findPairValue("k"));
        assertNull(data.findPairValue("x"));
    }
}
