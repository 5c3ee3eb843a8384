// Stand-ins for the media player's codec info, codec scoring and thread names.
package mediacodec

class CodecInfo(@JvmField val name: String)

class CodecSelection {
    fun interface ScoreProvider {
        fun getScore(codec: Any): Int
    }
}

object ThreadNames {
    /** The prefix followed by the track type. */
    @JvmStatic fun of(trackType: Int, prefix: String): String = prefix + trackType
}
