// Stand-in for the media player's audio event listener and its dispatcher.
package audio

import decoder.DecoderCounters
import decoder.DecoderReuseEvaluation
import player.Format

interface AudioEventListener {
    fun onAudioError(error: Exception) {}
    fun onInputFormatChangedLegacy() {}
    fun onInputFormatChanged(format: Format, evaluation: DecoderReuseEvaluation?) {}
    fun onAudioDisabled(counters: DecoderCounters) {}

    class EventDispatcher(@JvmField val listener: AudioEventListener)
}
