/*
 * Bundles many single-method factories and validators into one class, and validatorType picks the
 * behaviour wherever a method branches. The extractor methods return a one-element BasicExtractor
 * array or forward to helper calls. The validators check strings for non-emptiness, longs for
 * non-negativity and doubles for the unit range. The fromBundle methods rebuild media items,
 * timeline windows or track selection overrides from keyed Bundle fields, filling defaults for
 * absent keys. The type code is fixed at construction and read on every call, so one instance
 * always answers the same way.
 */
package androidx.constraintlayout.core.state

import android.net.Uri
import android.os.Bundle

import basic.BasicExtractor

import com.applovin.exoplayer2.ab_2
import com.applovin.exoplayer2.ax
import com.applovin.exoplayer2.e.b0_2
import com.applovin.exoplayer2.e.l_2
import com.applovin.exoplayer2.l.p_2
import com.yandex.div.internal.widget.tabs.TabView

import extractor.Extractor
import extractor.ExtractorsFactory

import player.Bundleable
import player.MediaItem
import player.MediaMetadata
import player.Timeline

import selection.TrackSelector

import util.Checks

import validation.ListValidator
import validation.ValueValidator

class b_2(@JvmField val validatorType: Int) :
    Interpolator,
    p_2.b_2,
    com.applovin.exoplayer2.g_2.a_2,
    l_2,
    Bundleable.Creator,
    ExtractorsFactory,
    ValueValidator,
    TabView.a_2,
    ListValidator {

    override fun a_7(
        uri: Uri?,
        responseHeaders: MutableMap<String, MutableList<String>>
    ): Array<com.applovin.exoplayer2.e.h_2> = b0_2.a(this, uri, responseHeaders)

    /**
     * Ignores the uri and headers; each call builds a new single-extractor array through
     * createExtractors2.
     */
    override fun getExtractorsFromUri(
        uri: Uri?,
        responseHeaders: MutableMap<String, MutableList<String>>
    ): Array<Extractor> = createExtractors2()

    /**
     * Returns the largest Int whatever validatorType is.
     */
    override fun c(): Int = Int.MAX_VALUE

    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> =
        com.applovin.exoplayer2.e.i.a_2.b()

    /**
     * Codes not listed fall to the else branch, which treats the value as a Long. A null value or
     * one of the wrong type makes the cast throw instead of returning false.
     */
    override fun isAllowed(value: Any?): Boolean {
        val aBoolean: Boolean
        when (validatorType) {
            13 -> {
                aBoolean = (value as String).isNotEmpty()
            }

            // A length of at least 1 is the same test as isNotEmpty, so codes 13, 15, 18 and 19
            // agree: "a" passes and a zero-length string fails.
            15 -> {
                aBoolean = (value as String).length >= 1
            }

            17 -> {
                // Zero is accepted: 0 passes and -1 fails, the same for codes 22, 26 and the else
                // branch.
                aBoolean = (value as Long) >= 0L
            }

            18 -> {
                aBoolean = (value as String).length >= 1
            }

            19 -> {
                aBoolean = (value as String).length >= 1
            }

            22 -> {
                aBoolean = (value as Long) >= 0L
            }

            26 -> {
                aBoolean = (value as Long) >= 0L
            }

            // Both bounds are inclusive, so 0.0 and 1.0 pass while 1.5 and -0.1 fail; NaN fails
            // both comparisons.
            27 -> {
                val number = value as Double
                aBoolean = (number >= 0.0) && (number <= 1.0)
            }

            else -> {
                aBoolean = (value as Long) >= 0L
            }
        }
        return aBoolean
    }

    fun createExtractors2(): Array<Extractor> {
        val extractor = BasicExtractor()
        return arrayOf<Extractor>(extractor)
    }

    override fun fromBundle_2(bundle: Bundle): com.applovin.exoplayer2.g_2 {
        // Codes 2 and 3 have their own readers; every other code uses the last reader.
        val player = when (validatorType) {
            2 -> ab_2.c_2.b(bundle)
            3 -> ax.c(bundle)
            else -> com.applovin.exoplayer2.h.a.a_2.a_3.b(bundle)
        }
        return player
    }

    override fun getInterpolation(p0: Float): Float {
        val float = Transition.c(p0)
        return float
    }

    override fun invoke(
        listener: Any?,
        events: com.applovin.exoplayer2.l.m_2
    ) {
        com.applovin.exoplayer2.a.a_2.i0(listener as com.applovin.exoplayer2.a.b_2, events)
    }

    /**
     * Every branch applies the same test, so the result is true exactly when the list has at least
     * one element, whatever validatorType is.
     */
    override fun isValid(list: List<*>): Boolean {
        var valid = false
        when (validatorType) {
            20 -> {
                if (list.size >= 1) valid = true
            }

            21 -> {
                if (list.size >= 1) valid = true
            }

            23 -> {
                if (list.size >= 1) valid = true
            }

            24 -> {
                if (list.size >= 1) valid = true
            }

            else -> {
                if (list.size >= 1) valid = true
            }
        }
        return valid
    }

    /**
     * Code 7 rebuilds a media item, code 9 a timeline window, and any other code a track selection
     * override; nested creator results are cast to the concrete type each constructor needs.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        val liveConfigurationCreator = MediaItem.LiveConfiguration.CREATOR
        return when (validatorType) {
            7 -> {
                // Field keys are the field indices written in base 36.
                val mediaId = bundle.getString(Integer.toString(0, 36), "")!!
                val liveConfigurationBundle = bundle.getBundle(Integer.toString(1, 36))
                // An absent nested bundle here, and for metadata and clipping below, falls back to
                // a shared constant instead of calling a creator, so a bundle holding only the id
                // still yields a complete item.
                val liveConfiguration =
                    if (liveConfigurationBundle == null) MediaItem.LiveConfiguration.UNSET
                    else liveConfigurationCreator.fromBundle(liveConfigurationBundle) as MediaItem.LiveConfiguration
                val mediaMetadataBundle = bundle.getBundle(Integer.toString(2, 36))
                val mediaMetadata =
                    if (mediaMetadataBundle == null) MediaMetadata.EMPTY
                    else MediaMetadata.CREATOR.fromBundle(mediaMetadataBundle) as MediaMetadata
                val clippingBundle = bundle.getBundle(Integer.toString(3, 36))
                val clippingProperties =
                    if (clippingBundle == null) MediaItem.ClippingProperties.UNSET
                    else MediaItem.ClippingConfiguration.CREATOR.fromBundle(clippingBundle) as MediaItem.ClippingProperties
                MediaItem(mediaId, clippingProperties, null, liveConfiguration, mediaMetadata)
            }

            9 -> {
                val mediaItemBundle = bundle.getBundle(Timeline.Window.keyForField(1))
                // Unlike code 7, an absent media item or live configuration stays null rather than
                // taking a constant.
                val mediaItem =
                    if (mediaItemBundle != null) MediaItem.CREATOR.fromBundle(mediaItemBundle) as MediaItem
                    else null
                // The three time defaults equal Long.MIN_VALUE + 1 and apply only when the key is
                // absent; the default position and the in-period offset default to 0 instead.
                val presentationStartTimeMs =
                    bundle.getLong(Timeline.Window.keyForField(2), -9223372036854775807L)
                val windowStartTimeMs =
                    bundle.getLong(Timeline.Window.keyForField(3), -9223372036854775807L)
                val elapsedRealtimeEpochOffsetMs =
                    bundle.getLong(Timeline.Window.keyForField(4), -9223372036854775807L)
                val isSeekable = bundle.getBoolean(Timeline.Window.keyForField(5), false)
                val isDynamic = bundle.getBoolean(Timeline.Window.keyForField(6), false)
                val liveConfigurationBundle = bundle.getBundle(Timeline.Window.keyForField(7))
                val liveConfiguration =
                    if (liveConfigurationBundle != null)
                        liveConfigurationCreator.fromBundle(liveConfigurationBundle) as MediaItem.LiveConfiguration
                    else null
                val isPlaceholder = bundle.getBoolean(Timeline.Window.keyForField(8), false)
                val defaultPositionMs = bundle.getLong(Timeline.Window.keyForField(9), 0L)
                val durationMs = bundle.getLong(Timeline.Window.keyForField(10), -9223372036854775807L)
                val firstPeriodIndex = bundle.getInt(Timeline.Window.keyForField(11), 0)
                val lastPeriodIndex = bundle.getInt(Timeline.Window.keyForField(12), 0)
                val positionInFirstPeriodMs = bundle.getLong(Timeline.Window.keyForField(13), 0L)
                // A fresh window is filled by a single set call, with SINGLE_WINDOW_UID as its uid
                // and null passed in the third slot.
                val window = Timeline.Window()
                window.set(
                    Timeline.Window.SINGLE_WINDOW_UID,
                    mediaItem,
                    null,
                    presentationStartTimeMs,
                    windowStartTimeMs,
                    elapsedRealtimeEpochOffsetMs,
                    isSeekable,
                    isDynamic,
                    liveConfiguration,
                    defaultPositionMs,
                    durationMs,
                    firstPeriodIndex,
                    lastPeriodIndex,
                    positionInFirstPeriodMs
                )
                // set takes no placeholder flag, so the value read from field 8 is assigned to the
                // returned window afterwards.
                window.isPlaceholder = isPlaceholder
                window
            }

            else -> {
                // Group index and type default to -1, which the check below rejects, so a bundle
                // missing either field fails the check; a missing track array throws at the !!
                // instead.
                val groupIndex = bundle.getInt(Integer.toString(0, 36), -1)
                val tracks = bundle.getIntArray(Integer.toString(1, 36))
                val type = bundle.getInt(Integer.toString(2, 36), -1)
                Checks.checkArgument(groupIndex >= 0 && type >= 0)
                TrackSelector.SelectionOverride(groupIndex, tracks!!, type)
            }
        }
    }
}
