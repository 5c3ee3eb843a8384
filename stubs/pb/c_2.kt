// Stand-in for Okio's Buffer under its shrunk name: k writes a code point as UTF-8, o a long as
// lower-case hex digits, readUtf8 reads all back.
package pb

class c_2 {
    private val text = StringBuilder()

    fun k(codePoint: Int): c_2 {
        text.appendCodePoint(codePoint)
        return this
    }

    fun o(value: Long): c_2 {
        text.append(java.lang.Long.toHexString(value))
        return this
    }

    fun readUtf8(): String {
        val result = text.toString()
        text.setLength(0)
        return result
    }
}
