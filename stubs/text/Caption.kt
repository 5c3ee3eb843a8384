// Stand-ins for the media player's text caption (built from its builder) and string helpers.
package text

import android.graphics.Bitmap
import android.text.Layout

class Caption(@JvmField val values: Builder) : player.Bundled {
    class Builder {
        var text: CharSequence? = null
        var alignment: Layout.Alignment? = null
        var multiRowAlignment: Layout.Alignment? = null
        var bitmap: Bitmap? = null
        var line = -Float.MAX_VALUE
        var lineType = Int.MIN_VALUE
        var lineAnchor = Int.MIN_VALUE
        var position = -Float.MAX_VALUE
        var positionAnchor = Int.MIN_VALUE
        var textSize = -Float.MAX_VALUE
        var textSizeType = Int.MIN_VALUE
        var size = -Float.MAX_VALUE
        var bitmapHeight = -Float.MAX_VALUE
        var windowColor = 0xFF000000.toInt()
        var windowColorSet = false
        var verticalType = Int.MIN_VALUE
        var shearDegrees = 0f

        fun build() = Caption(this)
    }

    companion object {
        @JvmStatic fun keyFor(field: Int): String = Integer.toString(field, 36)
    }
}

object Strings {
    /** The prefix followed by the number, e.g. a thread name. */
    @JvmStatic fun concat(number: Int, prefix: String): String = prefix + number
}
