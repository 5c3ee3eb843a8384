// Stand-ins for the media player's analytics: a listener told of format changes, and the events
// of a flag set.
package analytics

import listeners.FlagSet

interface AnalyticsListener {
    class EventTime(val realtimeMs: Long)

    fun onInputFormatChanged()
    fun onAudioFormatChanged()
    fun onDecoderFormatChanged()
}

class AnalyticsEvents(val flags: FlagSet) {
    fun contains(event: Int): Boolean = flags.contains(event)
}
