// Stand-ins for the media player's player parts: its listener events, errors, playback info and
// the component listener that reads the player's metadata.
package player

class PlayerTimeoutException(@JvmField val operation: Int) : RuntimeException("Player timed out: $operation")

class PlayerException(@JvmField val type: Int, cause: Throwable?, @JvmField val errorCode: Int) : Exception(cause)

class PlaybackInfo(@JvmField val playbackError: PlayerException?)

class Player {
    interface Listener {
        fun onPlayerError(error: PlayerException?) {}
        fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
        fun onRenderedFirstFrame() {}
    }
}

class PlayerEvents {
    fun interface Listener {
        fun onSeekProcessed()
    }
}

class PlayerImpl(@JvmField var mediaMetadata: MediaMetadata) {
    class ComponentListener(@JvmField val `this$0`: PlayerImpl)
}

class PlayerInternal {
    interface UpdateListener
}
