/*
 * Defines a visitor over the g_2 variants. dispatch picks a hook from the runtime subtype, and
 * each data hook defaults to resolve, so a subclass overrides only the variants it treats
 * specially. The view hooks take rendered widgets instead, default to doing nothing and are never
 * called by dispatch. Subclasses must supply typeName, resolve, visitState and visitFallback.
 */
package app.render2

import android.view.View

import com.yandex.div.core.view2.divs.widgets.DivFrameLayout
import com.yandex.div.core.view2.divs.widgets.DivGifImageView
import com.yandex.div.core.view2.divs.widgets.DivGridLayout
import com.yandex.div.core.view2.divs.widgets.DivImageView
import com.yandex.div.core.view2.divs.widgets.DivLineHeightTextView
import com.yandex.div.core.view2.divs.widgets.DivLinearLayout
import com.yandex.div.core.view2.divs.widgets.DivPagerIndicatorView
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.core.view2.divs.widgets.DivRecyclerView
import com.yandex.div.core.view2.divs.widgets.DivSelectView
import com.yandex.div.core.view2.divs.widgets.DivSeparatorView
import com.yandex.div.core.view2.divs.widgets.DivSliderView
import com.yandex.div.core.view2.divs.widgets.DivStateLayout
import com.yandex.div.core.view2.divs.widgets.DivVideoView
import com.yandex.div.core.view2.divs.widgets.DivWrapLayout
import com.yandex.div.internal.widget.tabs.TabsLayout

import q9.d_2

import t9.g_2

abstract class DivVisitor {
    abstract fun typeName(): String
    /**
     * Common fallback for every data hook that is not overridden and for the five variants that
     * have no hook of their own.
     */
    abstract fun resolve(div: g_2, resolver: d_2): Any?

    open fun visitText(data: g_2.g_3, resolver: d_2): Any? = resolve(data, resolver)
    open fun visitImageItem(data: g_2.j_2, resolver: d_2): Any? = resolve(data, resolver)
    open fun visitContainer(data: g_2.b_2, resolver: d_2): Any? = resolve(data, resolver)
    open fun visitGallery(data: g_2.c_2, resolver: d_2): Any? = resolve(data, resolver)
    open fun visitPager(data: g_2.e_2, resolver: d_2): Any? = resolve(data, resolver)
    open fun visitTabs(view: TabsLayout) {}
    /**
     * Abstract, so unlike the other view hooks, every subclass must handle DivStateLayout.
     */
    abstract fun visitState(view: DivStateLayout)
    open fun visitWrapLayout(view: DivWrapLayout) {}
    open fun visitFrameLayout(view: DivFrameLayout) {}
    open fun visitView(view: View) {}
    open fun visitSliderItem(data: g_2.n_2, resolver: d_2): Any? = resolve(data, resolver)
    open fun visitSelectItem(data: g_2.o_2, resolver: d_2): Any? = resolve(data, resolver)
    open fun visitStateItem(data: g_2.p_2, resolver: d_2): Any? = resolve(data, resolver)
    /**
     * Has no default, so each subclass decides what an f_2 yields instead of passing it to
     * resolve.
     */
    abstract fun visitFallback(data: g_2.f_2, resolver: d_2): Any?
    open fun visitGrid(data: g_2.d_2, resolver: d_2): Any? = resolve(data, resolver)
    open fun visitSeparatorItem(data: g_2.l_2, resolver: d_2): Any? = resolve(data, resolver)
    open fun visitGridLayout(view: DivGridLayout) {}
    open fun visitLinearLayout(view: DivLinearLayout) {}
    open fun visitSlider(view: DivSliderView) {}
    open fun visitRecycler(view: DivRecyclerView) {}
    open fun visitLineHeightText(view: DivLineHeightTextView) {}
    open fun visitGifImage(view: DivGifImageView) {}
    open fun visitImage(view: DivImageView) {}
    open fun visitSeparator(view: DivSeparatorView) {}
    open fun visitVideo(view: DivVideoView) {}
    open fun visitSelect(view: DivSelectView) {}
    open fun visitPagerIndicator(view: DivPagerIndicatorView) {}
    open fun visitPagerView(view: DivPagerView) {}

    /**
     * The when has no else branch, so as an expression it compiles only because it covers every
     * g_2 subtype, and adding a subtype needs a new branch here. Example: a g_2.p_2 goes to
     * visitStateItem, which returns resolve(div, resolver) unless it is overridden. h_2, m_2, i_2,
     * k_2 and q_2 go straight to resolve, so only overriding dispatch can intercept them.
     */
    open fun dispatch(div: g_2, resolver: d_2): Any? = when (div) {
        is g_2.p_2 -> visitStateItem(div, resolver)
        is g_2.g_3 -> visitText(div, resolver)
        is g_2.e_2 -> visitPager(div, resolver)
        is g_2.l_2 -> visitSeparatorItem(div, resolver)
        is g_2.b_2 -> visitContainer(div, resolver)
        is g_2.f_2 -> visitFallback(div, resolver)
        is g_2.d_2 -> visitGrid(div, resolver)
        is g_2.j_2 -> visitImageItem(div, resolver)
        is g_2.o_2 -> visitSelectItem(div, resolver)
        is g_2.n_2 -> visitSliderItem(div, resolver)
        is g_2.c_2 -> visitGallery(div, resolver)
        is g_2.h_2 -> resolve(div, resolver)
        is g_2.m_2 -> resolve(div, resolver)
        is g_2.i_2 -> resolve(div, resolver)
        is g_2.k_2 -> resolve(div, resolver)
        is g_2.q_2 -> resolve(div, resolver)
    }
}
