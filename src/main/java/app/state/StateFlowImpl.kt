/*
 * Stores one value, treating null as the a0.b_2.a marker, and guards writes with a lock and a
 * version counter whose odd values mark an update in progress.
 */
package app.state

class StateFlowImpl<T : Any>(seed: Any?) : MutableState<T?> {
    @Volatile
    private var _state: Any? = seed
    private var version = 0

    override fun setValue(v: T?) {
        val newState = v ?: a0.b_2.a
        var wantRead = 0
        synchronized(this) {
            if (_state == newState) return
            _state = newState
            wantRead = version
            // An odd version means another call is mid-update, so add 2 and leave, and that call's
            // loop sees the change. Example: 1 becomes 3, the loop reads 3 and then sets 4.
            if ((wantRead and 1) != 0) {
                version = wantRead + 2
                return
            } else {
                wantRead += 1
                version = wantRead
            }
        }
        // Retry until no concurrent update changed the version in between.
        while (true) {
            synchronized(this) {
                val lv = version
                if (lv == wantRead) {
                    version += 1
                    return
                } else {
                    wantRead = lv
                }
            }
        }
    }
}
