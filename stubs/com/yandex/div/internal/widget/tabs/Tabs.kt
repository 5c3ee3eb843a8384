// Stand-ins for the div view library's tab helpers: tab view size (TabView.a_2), the fixed-size
// pager's measurer (ViewPagerFixedSizeLayout.a_2) and its makers (h_2, g_2, i_2), and a source of
// tab items (b_2.g_2).
package com.yandex.div.internal.widget.tabs

import android.view.ViewGroup
import pager.PageSizeSource

class TabView {
    fun interface a_2 {
        fun c(): Int
    }
}

class ViewPagerFixedSizeLayout {
    interface a_2 {
        val group: ViewGroup?
        val sizeSource: PageSizeSource?
    }
}

class b_2 {
    fun interface g_2 {
        fun a(): List<*>
    }
}

fun interface h_2 {
    fun a(group: ViewGroup?, measure: com.applovin.exoplayer2.a.b0_2?, sizeSource: PageSizeSource?): ViewPagerFixedSizeLayout.a_2
}

/** Measures pages by the size source. */
class g_2(override val group: ViewGroup?, val measure: com.applovin.exoplayer2.a.b0_2?, override val sizeSource: PageSizeSource?) :
    ViewPagerFixedSizeLayout.a_2

/** Measures pages by the tallest child. */
class i_2(override val group: ViewGroup?, val measure: com.applovin.exoplayer2.a.b0_2?, override val sizeSource: PageSizeSource?) :
    ViewPagerFixedSizeLayout.a_2
