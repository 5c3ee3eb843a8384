// Stand-ins for a card view under its shrunk names: the card (a_2), its rounded background
// (b_2: radius e, padding a, flags f and g) and its padding math (c_2).
package i5

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.widget.FrameLayout

abstract class a_2(context: Context) : FrameLayout(context) {
    var useCompatPadding = false
    var preventCornerOverlap = true
}

class b_2(@JvmField var e: Float, @JvmField val a: Float) : Drawable() {
    @JvmField var f = false
    @JvmField var g = true
    var color: ColorStateList? = null

    fun a(color: ColorStateList?) {
        this.color = color
    }

    override fun draw(canvas: Canvas) {}
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

object c_2 {
    /** cos 45°. */
    @JvmField
    val a = Math.cos(Math.toRadians(45.0))

    /** Vertical padding: 1.5 times the shadow, plus the uncovered corner part when asked. */
    @JvmStatic
    fun a(shadow: Float, cornerRadius: Float, addCorners: Boolean): Float =
        if (addCorners) (shadow * 1.5f + (1 - a) * cornerRadius).toFloat() else shadow * 1.5f
}
