// Stand-ins for the div view library's widget views, here plain layouts and views.
package com.yandex.div.core.view2.divs.widgets

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

class DivFrameLayout(context: Context) : FrameLayout(context)
class DivGifImageView(context: Context) : ImageView(context)
class DivGridLayout(context: Context) : FrameLayout(context)
class DivImageView(context: Context) : ImageView(context)
class DivLineHeightTextView(context: Context) : TextView(context)
/**
 * A FrameLayout stacks its children, while the library's DivLinearLayout lays them out in a row or
 * column.
 */
class DivLinearLayout(context: Context) : FrameLayout(context)
class DivPagerIndicatorView(context: Context) : View(context)
class DivPagerView(context: Context) : FrameLayout(context)
class DivRecyclerView(context: Context) : FrameLayout(context)
class DivSelectView(context: Context) : TextView(context)
class DivSeparatorView(context: Context) : View(context)
class DivSliderView(context: Context) : View(context)
class DivStateLayout(context: Context) : FrameLayout(context)
class DivVideoView(context: Context) : FrameLayout(context)
class DivWrapLayout(context: Context) : FrameLayout(context)
