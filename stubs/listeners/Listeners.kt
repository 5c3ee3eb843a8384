// Stand-ins for the media player's listener helpers: a set of int flags and a listener event.
package listeners

class FlagSet(vararg flags: Int) {
    private val flags = flags.toSet()
    fun contains(flag: Int): Boolean = flag in flags
}

class ListenerSet {
    /** An event sent to each listener. */
    fun interface Event {
        fun invoke(listener: Any?)
    }
}
