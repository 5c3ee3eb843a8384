// Stand-in for the div view library's tabs layout.
package com.yandex.div.internal.widget.tabs

import android.content.Context
import android.widget.FrameLayout

class TabsLayout(context: Context) : FrameLayout(context)
