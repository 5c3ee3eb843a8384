// Stand-ins for the media player's model: media items and their parts, metadata, ratings,
// timeline windows, tracks and playback speed. Each holds what it was made with; the creators are
// the restorers in androidx.constraintlayout.core.state.
package player

import android.net.Uri
import android.os.Bundle
import androidx.constraintlayout.core.state.b_2
import androidx.constraintlayout.core.state.c_2
import androidx.constraintlayout.core.state.d_2
import androidx.constraintlayout.core.state.e_2
import androidx.constraintlayout.core.state.f_2
import source.TrackGroup

private fun key(field: Int): String = Integer.toString(field, 36)

class MediaItem(
    @JvmField val mediaId: String,
    @JvmField val clippingConfiguration: ClippingProperties,
    @JvmField val playbackProperties: Any?,
    @JvmField val liveConfiguration: LiveConfiguration,
    @JvmField val mediaMetadata: MediaMetadata
) : Bundleable {
    class LiveConfiguration(
        @JvmField val targetOffsetMs: Long,
        @JvmField val minOffsetMs: Long,
        @JvmField val maxOffsetMs: Long,
        @JvmField val minPlaybackSpeed: Float,
        @JvmField val maxPlaybackSpeed: Float
    ) : Bundleable {
        companion object {
            @JvmField val UNSET = LiveConfiguration(C_TIME_UNSET, C_TIME_UNSET, C_TIME_UNSET, -Float.MAX_VALUE, -Float.MAX_VALUE)
            @JvmField val CREATOR: Bundleable.Creator = d_2(7)
        }
    }

    class ClippingConfiguration {
        class Builder {
            @JvmField var startPositionMs = 0L
            @JvmField var endPositionMs = Long.MIN_VALUE
            @JvmField var relativeToLiveWindow = false
            @JvmField var relativeToDefaultPosition = false
            @JvmField var startsAtKeyFrame = false
        }

        companion object {
            @JvmField val CREATOR: Bundleable.Creator = c_2(5)
        }
    }

    class ClippingProperties(builder: ClippingConfiguration.Builder) : Bundleable {
        @JvmField val startPositionMs = builder.startPositionMs
        @JvmField val endPositionMs = builder.endPositionMs
        @JvmField val relativeToLiveWindow = builder.relativeToLiveWindow
        @JvmField val relativeToDefaultPosition = builder.relativeToDefaultPosition
        @JvmField val startsAtKeyFrame = builder.startsAtKeyFrame

        companion object {
            @JvmField val UNSET = ClippingProperties(ClippingConfiguration.Builder())
        }
    }

    companion object {
        const val C_TIME_UNSET = -9223372036854775807L
        @JvmField val CREATOR: Bundleable.Creator = b_2(7)
    }
}

class MediaMetadata(@JvmField val values: Builder) : Bundleable {
    class Builder {
        var title: CharSequence? = null
        var artist: CharSequence? = null
        var albumTitle: CharSequence? = null
        var albumArtist: CharSequence? = null
        var displayTitle: CharSequence? = null
        var subtitle: CharSequence? = null
        var description: CharSequence? = null
        var mediaUri: Uri? = null
        var artworkData: ByteArray? = null
        var artworkDataType: Int? = null
        var artworkUri: Uri? = null
        var writer: CharSequence? = null
        var composer: CharSequence? = null
        var conductor: CharSequence? = null
        var genre: CharSequence? = null
        var compilation: CharSequence? = null
        var station: CharSequence? = null
        var extras: Bundle? = null
        var userRating: Rating? = null
        var overallRating: Rating? = null
        var trackNumber: Int? = null
        var totalTrackCount: Int? = null
        var folderType: Int? = null
        var isPlayable: Boolean? = null
        var recordingYear: Int? = null
        var recordingMonth: Int? = null
        var recordingDay: Int? = null
        var releaseYear: Int? = null
        var releaseMonth: Int? = null
        var releaseDay: Int? = null
        var discNumber: Int? = null
        var totalDiscCount: Int? = null
    }

    companion object {
        @JvmField val EMPTY = MediaMetadata(Builder())
        @JvmField val CREATOR: Bundleable.Creator = e_2(0)
        @JvmStatic fun keyForField(field: Int) = key(field)
    }
}

abstract class Rating : Bundleable {
    companion object {
        @JvmField val CREATOR: Bundleable.Creator = c_2(6)
    }
}

class HeartRating(@JvmField val rated: Boolean, @JvmField val isHeart: Boolean) : Rating() {
    companion object {
        /**
         * Unlike ExoPlayer, this restorer does not check the bundle's rating type, so any bundle
         * yields a HeartRating.
         */
        @JvmField val CREATOR = Bundleable.Creator { HeartRating(it.getBoolean(key(1)), it.getBoolean(key(2))) }
    }
}

class ThumbRating(@JvmField val rated: Boolean, @JvmField val isThumbsUp: Boolean) : Rating() {
    companion object {
        /**
         * Like HeartRating's, this restorer skips ExoPlayer's rating-type check.
         */
        @JvmField val CREATOR = Bundleable.Creator { ThumbRating(it.getBoolean(key(1)), it.getBoolean(key(2))) }
    }
}

/**
 * No range check here; ExoPlayer's constructor rejects a percent outside 0 to 100.
 */
class PercentageRating(@JvmField val percent: Float) : Rating() {
    constructor() : this(-1f)
}

/**
 * No range checks here; ExoPlayer rejects maxStars of 0 or less and a rating outside 0 to
 * maxStars.
 */
class StarRating(@JvmField val maxStars: Int, @JvmField val starRating: Float) : Rating() {
    constructor(maxStars: Int) : this(maxStars, -1f)

    companion object {
        @JvmField val CREATOR: Bundleable.Creator = f_2(8)
    }
}

/** Periods by uid, each with its position in its window. */
open class Timeline(@JvmField val periods: Map<Any, Long> = emptyMap()) {
    fun isEmpty() = periods.isEmpty()

    /**
     * Only positionInWindowUs is filled here, while ExoPlayer's Timeline sets every field of the
     * period.
     */
    fun getPeriodByUid(uid: Any, period: Period): Period {
        period.positionInWindowUs = periods.getValue(uid)
        return period
    }

    class Period {
        @JvmField var positionInWindowUs = 0L
    }

    class Window : Bundleable {
        var uid: Any? = null
        var mediaItem: MediaItem? = null
        var manifest: Any? = null
        var presentationStartTimeMs = 0L
        var windowStartTimeMs = 0L
        var elapsedRealtimeEpochOffsetMs = 0L
        var isSeekable = false
        var isDynamic = false
        var liveConfiguration: MediaItem.LiveConfiguration? = null
        var defaultPositionMs = 0L
        var durationMs = 0L
        var firstPeriodIndex = 0
        var lastPeriodIndex = 0
        var positionInFirstPeriodMs = 0L
        @JvmField var isPlaceholder = false

        /**
         * Unlike ExoPlayer's Window.set, this leaves isPlaceholder unchanged instead of clearing
         * it.
         */
        fun set(
            uid: Any?, mediaItem: MediaItem?, manifest: Any?, presentationStartTimeMs: Long, windowStartTimeMs: Long,
            elapsedRealtimeEpochOffsetMs: Long, isSeekable: Boolean, isDynamic: Boolean,
            liveConfiguration: MediaItem.LiveConfiguration?, defaultPositionMs: Long, durationMs: Long,
            firstPeriodIndex: Int, lastPeriodIndex: Int, positionInFirstPeriodMs: Long
        ): Window {
            this.uid = uid
            this.mediaItem = mediaItem
            this.manifest = manifest
            this.presentationStartTimeMs = presentationStartTimeMs
            this.windowStartTimeMs = windowStartTimeMs
            this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs
            this.isSeekable = isSeekable
            this.isDynamic = isDynamic
            this.liveConfiguration = liveConfiguration
            this.defaultPositionMs = defaultPositionMs
            this.durationMs = durationMs
            this.firstPeriodIndex = firstPeriodIndex
            this.lastPeriodIndex = lastPeriodIndex
            this.positionInFirstPeriodMs = positionInFirstPeriodMs
            return this
        }

        companion object {
            @JvmField val SINGLE_WINDOW_UID = Any()
            @JvmField val CREATOR: Bundleable.Creator = b_2(9)
            @JvmStatic fun keyForField(field: Int) = key(field)
        }
    }
}

class TracksInfo(@JvmField val trackGroupInfos: List<TrackGroupInfo>) : Bundleable {
    class TrackGroupInfo(
        @JvmField val trackGroup: TrackGroup,
        @JvmField val trackSupport: IntArray,
        @JvmField val trackType: Int,
        @JvmField val trackSelected: BooleanArray
    ) : Bundleable {
        companion object {
            @JvmField val CREATOR: Bundleable.Creator = d_2(0)
        }
    }
}

class Format(@JvmField val id: String?) : Bundleable {
    companion object {
        /**
         * Only the id is restored here; ExoPlayer's Format restores every field from its bundle.
         */
        @JvmField val CREATOR = Bundleable.Creator { Format(it.getString(key(0))) }
    }
}

class SpeedParameters(@JvmField val speed: Float) : Bundled {
    constructor() : this(1f)
}

/** The timelines of a playlist's items, one after another. */
class PlaylistTimeline(vararg timelines: Timeline) : Timeline(timelines.fold(emptyMap<Any, Long>()) { all, t -> all + t.periods }) {
    // Period uids are merged as they are, so a later timeline's uid replaces an equal earlier one;
    // ExoPlayer pairs each with its child timeline's uid so they stay distinct.
    @JvmField val timelines: Array<out Timeline> = timelines
}
