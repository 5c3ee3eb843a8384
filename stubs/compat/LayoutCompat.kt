// Stand-in for the layout compat helper of the div view library: a view with a size is laid out.
package compat

import android.view.View

object LayoutCompat {
    @JvmStatic
    fun isLaidOut(view: View): Boolean = view.width > 0 || view.height > 0
}
