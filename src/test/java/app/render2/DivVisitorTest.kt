/*
 * Checks how DivVisitor.dispatch routes each div subtype to a visit method. The Names subclass
 * returns a different label from every override, so the list of results shows which method each
 * div reached, and subtypes with no visit method of their own end in resolve. A second visitor
 * that overrides only what it must shows that the default visit methods hand the div to resolve.
 */
package app.render2

import com.yandex.div.core.view2.divs.widgets.DivStateLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import t9.a0_2
import t9.Children
import t9.g_2

class DivVisitorTest {

    /** Names the visit method each div reaches; resolve marks the generic path. */
    private class Names : DivVisitor() {
        override fun typeName() = "names"
        override fun resolve(div: g_2, resolver: q9.d_2): Any? = "resolve"
        override fun visitState(view: DivStateLayout) {}
        override fun visitFallback(data: g_2.f_2, resolver: q9.d_2): Any? = "fallback"
        override fun visitText(data: g_2.g_3, resolver: q9.d_2): Any? = "text"
        override fun visitImageItem(data: g_2.j_2, resolver: q9.d_2): Any? = "image"
        override fun visitContainer(data: g_2.b_2, resolver: q9.d_2): Any? = "container"
        override fun visitGallery(data: g_2.c_2, resolver: q9.d_2): Any? = "gallery"
        override fun visitPager(data: g_2.e_2, resolver: q9.d_2): Any? = "pager"
        override fun visitSliderItem(data: g_2.n_2, resolver: q9.d_2): Any? = "slider"
        override fun visitSelectItem(data: g_2.o_2, resolver: q9.d_2): Any? = "select"
        override fun visitStateItem(data: g_2.p_2, resolver: q9.d_2): Any? = "state"
        override fun visitGrid(data: g_2.d_2, resolver: q9.d_2): Any? = "grid"
        override fun visitSeparatorItem(data: g_2.l_2, resolver: q9.d_2): Any? = "separator"
    }

    @Test
    fun dispatchSendsEachDivToItsVisitMethod() {
        val e = a0_2(null)
        val c = Children(null, emptyList())
        // Container and fallback divs are built from a children value, the rest from one shared
        // value; the last five subtypes have no visit method in Names.
        val divs = listOf(g_2.p_2(e), g_2.g_3(e), g_2.e_2(e), g_2.l_2(e), g_2.b_2(c), g_2.f_2(c), g_2.d_2(e), g_2.j_2(e),
            g_2.o_2(e), g_2.n_2(e), g_2.c_2(e), g_2.h_2(e), g_2.m_2(e), g_2.i_2(e), g_2.k_2(e), g_2.q_2(e))
        val resolver = q9.d_2()
        // The expected labels line up one to one with the divs, so the last five entries show the
        // generic path.
        assertEquals(listOf("state", "text", "pager", "separator", "container", "fallback", "grid", "image", "select",
            "slider", "gallery", "resolve", "resolve", "resolve", "resolve", "resolve"),
            divs.map { Names().dispatch(it, resolver) })
        // Without overrides, each visit falls back to resolve.
        val plain = object : DivVisitor() {
            override fun typeName() = "plain"
            override fun resolve(div: g_2, resolver: q9.d_2): Any? = div
            override fun visitState(view: DivStateLayout) {}
            override fun visitFallback(data: g_2.f_2, resolver: q9.d_2): Any? = null
        }
        // divs[1] is the text div, and the result is the div itself, which only plain's resolve
        // returns.
        assertEquals(divs[1], plain.dispatch(divs[1], resolver))
    }
}
