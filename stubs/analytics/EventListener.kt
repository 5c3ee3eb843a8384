// Stand-in for the media player's event listener and its event context.
package analytics

interface EventListener {
    class EventContext

    fun onPrimaryEvent()
    fun onSecondaryEvent()
}
