/*
 * Gathers single-method adapters behind one class, and readerType picks what the branching methods
 * do. Extractor factories either build one SimpleExtractor or forward to helper calls. Validators
 * test strings, longs, doubles and lists, and finish ignores its flag. fromBundle turns Bundle
 * fields into a live configuration or per-group track information, supplying defaults for absent
 * fields. The code is fixed at construction and read on each call, so one instance always takes
 * the same branch.
 */
package androidx.constraintlayout.core.state

import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup

import com.applovin.exoplayer2.ac
import com.applovin.exoplayer2.ba_2
import com.applovin.exoplayer2.e.b0_2
import com.applovin.exoplayer2.e.l_2
import com.applovin.exoplayer2.v
import com.google.android.material.textfield.TextInputLayout
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout

import extractor.Extractor
import extractor.ExtractorsFactory

import pager.PageSizeSource

import player.Bundleable
import player.MediaItem
import player.TracksInfo

import simple.SimpleExtractor

import source.TrackGroup

import util.BundleUtil
import util.Consumer

import validation.ListValidator
import validation.ValueValidator

import work.Task

class d_2(@JvmField val readerType: Int) :
    Interpolator,
    com.applovin.exoplayer2.g_2.a_2,
    l_2,
    Bundleable.Creator,
    Consumer,
    ExtractorsFactory,
    Task.FinishListener,
    com.yandex.div.internal.widget.tabs.h_2,
    ValueValidator,
    ListValidator {

    /**
     * Finishing has no effect for any readerType, whether success is true or false.
     */
    override fun finish(success: Boolean) {
        // do nothing
    }

    override fun a_7(
        uri: Uri?,
        responseHeaders: MutableMap<String, MutableList<String>>
    ): Array<com.applovin.exoplayer2.e.h_2> {
        val extractors: Array<com.applovin.exoplayer2.e.h_2> = when (readerType) {
            3 -> {
                b0_2.a(this, uri, responseHeaders)
            }

            else -> {
                b0_2.a(this, uri, responseHeaders)
            }
        }
        return extractors
    }

    /**
     * The listener must be of the cast type; anything else, including null, throws before c is
     * called.
     */
    override fun accept(listener: Any?) {
        (listener as com.google.android.exoplayer2.drm.e_2.a_2).c()
    }

    override fun getExtractorsFromUri(
        uri: Uri?,
        responseHeaders: MutableMap<String, MutableList<String>>
    ): Array<Extractor> = createExtractorList()

    fun createExtractorList(): Array<Extractor> {
        val extractor = SimpleExtractor()
        val extractors = arrayOf<Extractor>(extractor)
        return extractors
    }

    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> {
        val extractors: Array<com.applovin.exoplayer2.e.h_2> = when (readerType) {
            3 -> {
                com.applovin.exoplayer2.e.c.b_2.e()
            }

            else -> {
                com.applovin.exoplayer2.e.i.c_2.b()
            }
        }
        return extractors
    }

    /**
     * Code 16 accepts anything, null included, without a cast. Every other code casts first and
     * throws on a null or mismatched value.
     */
    override fun isAllowed(value: Any?): Boolean {
        val allow = when (readerType) {
            16 -> true
            17 -> {
                val text = value as String

                text.isNotEmpty()
            }

            18 -> (value as String).length >= 1
            20 -> (value as Long) >= 0L
            21 -> (value as String).length >= 1
            22 -> (value as String).length >= 1
            23 -> (value as Long) >= 0L
            // This test is strictly positive, so 0.0 fails and 0.5 passes. The else branch instead
            // uses a closed range that accepts both 0.0 and 1.0 and rejects 1.5.
            24 -> (0.0 < value as Double)
            else -> (value as Double) in 0.0..1.0
        }

        return allow
    }

    override fun fromBundle_2(bundle: Bundle): com.applovin.exoplayer2.g_2 =
        when (readerType) {
            1 -> {
                ac.b(bundle)
            }

            2 -> {
                ba_2.a_2.b(bundle)
            }

            5 -> {
                com.applovin.exoplayer2.h.ac.b(bundle)
            }

            else -> {
                v.b(bundle)
            }
        }

    override fun getInterpolation(p0: Float): Float = Transition.a(p0)

    /**
     * Only an empty list fails, whatever readerType is.
     */
    override fun isValid(list: List<*>): Boolean {
        val valid: Boolean
        when (readerType) {
            26 -> {
                valid = list.size >= 1
            }

            28 -> {
                valid = list.size >= 1
            }

            else -> {
                valid = list.size >= 1
            }
        }
        return valid
    }

    override fun a(
        group: ViewGroup?,
        measure: com.applovin.exoplayer2.a.b0_2?,
        sizeSource: PageSizeSource?
    ): ViewPagerFixedSizeLayout.a_2 {
        return com.yandex.div.internal.widget.tabs.i_2(
            group,
            measure,
            sizeSource
        )
    }

    /**
     * Code 7 yields a live configuration; every other code yields track information for one group.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        return when (this.readerType) {
            // Each of the three long defaults is Long.MIN_VALUE + 1 and each of the two float
            // defaults is -Float.MAX_VALUE, used only when that key is missing.
            7 -> MediaItem.LiveConfiguration(
                bundle.getLong(Integer.toString(0, 36), -9223372036854775807L),
                bundle.getLong(Integer.toString(1, 36), -9223372036854775807L),
                bundle.getLong(Integer.toString(2, 36), -9223372036854775807L),
                bundle.getFloat(Integer.toString(3, 36), -3.4028235E38F),
                bundle.getFloat(Integer.toString(4, 36), -3.4028235E38F)
            )

            else -> {
                // The group is required: an absent nested bundle gives null and the !! throws,
                // while the remaining fields have fallbacks.
                val trackGroup = (BundleUtil.fromNullableBundle(
                    TrackGroup.CREATOR,
                    bundle.getBundle(Integer.toString(0, 36))
                ) as TrackGroup?)!!
                val trackSupportArray = bundle.getIntArray(Integer.toString(1, 36))
                val length = trackGroup.length
                // Missing arrays are replaced by ones sized to the group, so a group of 3 gives
                // support [0, 0, 0] and selection [false, false, false]. Arrays that are present
                // are used as stored, with no length check against the group.
                val emptyTrackSupport = IntArray(length)
                val trackSupport = trackSupportArray ?: emptyTrackSupport
                // The track type defaults to -1 and, unlike in the selection override reader, it
                // is not checked.
                val trackType = bundle.getInt(Integer.toString(2, 36), -1)
                val trackSelectedArray = bundle.getBooleanArray(Integer.toString(3, 36))
                val emptyTrackSelected = BooleanArray(length)
                val trackSelected = trackSelectedArray ?: emptyTrackSelected
                TracksInfo.TrackGroupInfo(trackGroup, trackSupport, trackType, trackSelected)
            }
        }
    }
}
