// Stand-in for the media player's loader: update applies a pending update once.
package media

open class MediaLoader {
    @JvmField var pendingUpdate = false
    var updates = 0

    fun update() {
        if (pendingUpdate) {
            pendingUpdate = false
            updates++
        }
    }
}
