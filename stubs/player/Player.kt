// Stand-ins for the media player's player parts: its listener events, errors, playback info and
// the component listener that reads the player's metadata.
package player

class PlayerTimeoutException(@JvmField val operation: Int) : RuntimeException("Player timed out: $operation")

class PlayerException(@JvmField val type: Int, cause: Throwable?, @JvmField val errorCode: Int) : Exception(cause)

class PlaybackInfo(
    @JvmField val timeline: Timeline,
    @JvmField val periodId: source.MediaPeriodId,
    @JvmField val requestedContentPositionUs: Long,
    @JvmField val positionUs: Long,
    @JvmField val playbackError: PlayerException?
)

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

/** The player: its metadata, playback info and the update state selector 1 of androidx.room.f_2 applies. */
class PlayerImpl(@JvmField var mediaMetadata: MediaMetadata, @JvmField var playbackInfo: PlaybackInfo) {
    @JvmField var pendingOperationAcks = 0
    @JvmField var pendingDiscontinuity = false
    @JvmField var pendingDiscontinuityReason = 0
    @JvmField var pendingPlayWhenReadyChangeReason = 0
    @JvmField var maskingWindowIndex = 0
    @JvmField var maskingWindowPositionMs = 0L
    @JvmField val mediaSourceHolderSnapshots = mutableListOf<MediaSourceHolderSnapshot>()
    @JvmField val period = Timeline.Period()
    /** The discontinuity position of the last applied update, or null before one. */
    var lastDiscontinuityPositionUs: Long? = null

    class ComponentListener(@JvmField val `this$0`: PlayerImpl)

    class MediaSourceHolderSnapshot(@JvmField var timeline: Timeline)

    fun updatePlaybackInfo(
        info: PlaybackInfo, timelineChangeReason: Int, playWhenReadyChangeReason: Int, seekProcessed: Boolean,
        positionDiscontinuity: Boolean, discontinuityReason: Int, discontinuityPositionUs: Long, mediaItemTransitionReason: Int
    ) {
        playbackInfo = info
        lastDiscontinuityPositionUs = if (positionDiscontinuity) discontinuityPositionUs else null
    }
}

class PlayerInternal {
    interface UpdateListener

    class PlaybackInfoUpdate(@JvmField val playbackInfo: PlaybackInfo, @JvmField val operationAcks: Int) {
        @JvmField var positionDiscontinuity = false
        @JvmField var discontinuityReason = 0
        @JvmField var hasPlayWhenReadyChangeReason = false
        @JvmField var playWhenReadyChangeReason = 0
    }
}
