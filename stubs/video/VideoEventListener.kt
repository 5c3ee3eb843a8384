// Stand-in for the media player's video event listener and its dispatcher.
package video

import decoder.DecoderCounters

fun interface VideoEventListener {
    fun onVideoDisabled(counters: DecoderCounters)

    class EventDispatcher(@JvmField val listener: VideoEventListener)
}
