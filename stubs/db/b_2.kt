// Stand-in for Okio's hex helper under its shrunk name: q maps a hex digit to its value or -1.
package db

object b_2 {
    @JvmStatic
    fun q(c: Char): Int = Character.digit(c, 16)
}
