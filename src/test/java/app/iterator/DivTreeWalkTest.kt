/*
 * Tests DivTreeWalk, which yields a Div tree depth-first in pre-order, takes an optional filter
 * that prunes whole branches, reports each container after its subtree to an optional callback,
 * and stops descending at a maximum depth. It also tests ArrayIterator over a plain array and a
 * SparseArrayCompat. The fixture nests a container inside tabs and a state holding one null and
 * one text item, and the same text node appears twice.
 */
package app.iterator

import androidx.collection.SparseArrayCompat
import divmodel.Div
import divmodel.Items
import divmodel.StateItem
import divmodel.States
import divmodel.TabItem
import divmodel.Tabs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertFalse
import org.junit.Test

class DivTreeWalkTest {
    private val text = Div.Text()
    private val image = Div.Image()
    private val inner = Div.Container(Items(listOf(image)))
    private val tabs = Div.Tabs(Tabs(listOf(TabItem(inner))))
    /**
     * The null state item is expected to add nothing to the walk.
     */
    private val state = Div.State(States(listOf(StateItem(null), StateItem(text))))
    private val root = Div.Container(Items(listOf(text, tabs, state)))

    @Test
    fun walksPreOrderVisitsPostOrderAndStopsAtMaxDepth() {
        val visited = mutableListOf<Div>()
        val walk = DivTreeWalk(root, null, { visited += it }, Int.MAX_VALUE)
        // Text appears twice because one instance sits both under root and inside the state.
        assertEquals(listOf(root, text, tabs, inner, image, state, text), walk.toList())
        // Only nodes with children are reported, each after its whole subtree; the text and image
        // leaves are not.
        assertEquals(listOf<Div>(inner, tabs, state, root), visited)
        // A new iterator starts again from the root.
        assertEquals(7, walk.count())

        // Depth 1 lists root's children but enters neither tabs nor state.
        assertEquals(listOf(root, text, tabs, state), DivTreeWalk(root, null, null, 1).toList())
        // A rejected branch is skipped with its subtree and not reported.
        visited.clear()
        assertEquals(listOf(root, text, state, text), DivTreeWalk(root, { it !== tabs }, { visited += it }, 10).toList())
        assertEquals(listOf<Div>(state, root), visited)
        // A leaf used as the root yields only itself.
        assertEquals(listOf<Div>(image), DivTreeWalk(image, null, null, 5).toList())
    }

    @Test
    fun arrayIteratorReadsArraysAndSparseArrays() {
        val array = ArrayIterator(arrayOf("a", "b"))
        assertEquals(listOf("a", "b"), array.asSequence().toList())
        assertFalse(array.hasNext())
        // After the last element next must throw rather than return null.
        assertThrows(NoSuchElementException::class.java) { array.next() }
        assertThrows(UnsupportedOperationException::class.java) { array.remove() }

        val sparse = SparseArrayCompat<String?>().apply { put(9, "x"); put(2, "y") }
        // The sparse array is read in key order, 2 then 9, not in insertion order.
        assertEquals(listOf("y", "x"), ArrayIterator(sparse).asSequence().toList())
        assertThrows(UnsupportedOperationException::class.java) { ArrayIterator(sparse).remove() }
    }
}
