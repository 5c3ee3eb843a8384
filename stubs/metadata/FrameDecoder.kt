// Stand-in for the media player's metadata frame predicate.
package metadata

class FrameDecoder {
    fun interface FramePredicate {
        fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
    }
}
