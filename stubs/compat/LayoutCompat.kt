// Stand-in for the layout compat helper of the div view library.
package compat

import android.view.View

object LayoutCompat {
    @JvmStatic
    fun isLaidOut(view: View): Boolean = view.isLaidOut
}
