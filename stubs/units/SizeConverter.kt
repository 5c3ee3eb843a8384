// Stand-in for the div view library's unit converter: dp to whole pixels at the display density.
package units

import android.content.res.Resources

object SizeConverter {
    @JvmStatic
    fun toPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)
}
