/*
 * Collects single-method adapters behind one class, and adaptType selects the behaviour wherever a
 * method branches. Extractor factories either build one PlainExtractor or forward to helper calls.
 * Validators test strings for length, longs for sign and lists for size, and the impression and
 * page-layout callbacks pass their arguments on unchanged. fromBundle rebuilds clipping
 * properties, ratings or track information from Bundle fields keyed by field index, checking
 * ranges before construction. The code is fixed at construction, so each instance keeps one
 * behaviour for its lifetime.
 */
package androidx.constraintlayout.core.state

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import collect.RegularImmutableList

import com.applovin.exoplayer2.ab_2
import com.applovin.exoplayer2.ba_2
import com.applovin.exoplayer2.e.b0_2
import com.applovin.exoplayer2.e.i.ac
import com.applovin.exoplayer2.e.l_2
import com.inmobi.media.ei
import com.inmobi.media.ek
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout

import extractor.Extractor
import extractor.ExtractorsFactory

import pager.PageSizeSource

import plain.PlainExtractor

import player.Bundleable
import player.HeartRating
import player.MediaItem
import player.PercentageRating
import player.Rating
import player.StarRating
import player.ThumbRating
import player.TracksInfo

import util.BundleUtil
import util.Checks

import validation.ListValidator
import validation.ValueValidator

class c_2(@JvmField val adaptType: Int) :
    Interpolator,
    com.applovin.exoplayer2.g_2.a_2,
    l_2,
    Bundleable.Creator,
    ExtractorsFactory,
    ek.a_2,
    com.yandex.div.internal.widget.tabs.h_2,
    ValueValidator,
    ListValidator {

    override fun a_7(
        uri: Uri?,
        responseHeaders: MutableMap<String, MutableList<String>>
    ): Array<com.applovin.exoplayer2.e.h_2> {
        val extractors: Array<com.applovin.exoplayer2.e.h_2> = when (adaptType) {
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
     * Ignores uri and headers and returns a new array holding one PlainExtractor on every call.
     */
    override fun getExtractorsFromUri(
        uri: Uri?,
        responseHeaders: MutableMap<String, MutableList<String>>
    ): Array<Extractor> = createExtractorList()

    fun createExtractorList(): Array<Extractor> {
        val extractor = PlainExtractor()
        val extractors = arrayOf<Extractor>(extractor)
        return extractors
    }

    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> {
        val extractors: Array<com.applovin.exoplayer2.e.h_2> = when (adaptType) {
            3 -> {
                com.applovin.exoplayer2.e.b.b_2.d()
            }

            else -> {
                ac.e()
            }
        }
        return extractors
    }

    /**
     * Codes outside the listed ones use the else branch and are read as strings. Passing a Long
     * there, or a String to a Long branch, throws on the cast instead of returning false.
     */
    override fun isAllowed(value: Any?): Boolean {
        val allowed: Boolean
        when (adaptType) {
            12 -> {
                allowed = (value as String).length >= 1
            }

            // The Long branches accept zero: 0 passes and -1 fails.
            13 -> {
                allowed = (value as Long) >= 0L
            }

            14 -> {
                allowed = (value as Long) >= 0L
            }

            15 -> {
                allowed = (value as String).length >= 1
            }

            16 -> {
                allowed = (value as String).length >= 1
            }

            19 -> {
                allowed = (value as Long) >= 0L
            }

            23 -> {
                allowed = (value as Long) >= 0L
            }

            25 -> {
                allowed = (value as Long) >= 0L
            }

            else -> {
                allowed = (value as String).length >= 1
            }
        }
        return allowed
    }

    override fun fromBundle_2(bundle: Bundle): com.applovin.exoplayer2.g_2 =
        when (adaptType) {
            1 -> {
                ab_2.e_2.b(bundle)
            }

            else -> {
                ba_2.b(bundle)
            }
        }

    override fun getInterpolation(p0: Float): Float = Transition.d(p0)

    /**
     * All branches require at least one element, so only an empty list fails, for any adaptType.
     */
    override fun isValid(list: List<*>): Boolean {
        val valid: Boolean
        when (adaptType) {
            20 -> {
                valid = list.size >= 1
            }

            22 -> {
                valid = list.size >= 1
            }

            24 -> {
                valid = list.size >= 1
            }

            27 -> {
                valid = list.size >= 1
            }

            else -> {
                valid = list.size >= 1
            }
        }
        return valid
    }

    override fun onImpressed(
        impressionTrackingView: View,
        assetBundle: Any?
    ) {
        ei.b(impressionTrackingView, assetBundle)
    }

    /**
     * Passes the three arguments straight to a new layout object; none of them is checked for null
     * here.
     */
    override fun a(
        group: ViewGroup?,
        measure: com.applovin.exoplayer2.a.b0_2?,
        sizeSource: PageSizeSource?
    ): ViewPagerFixedSizeLayout.a_2 {
        return com.yandex.div.internal.widget.tabs.g_2(
            group,
            measure,
            sizeSource
        )
    }

    /**
     * Code 5 gives clipping properties, code 6 gives a rating, and every other code gives track
     * information.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        return when (adaptType) {
            5 -> {
                val builder = MediaItem.ClippingConfiguration.Builder()
                // The start defaults to 0 and must not be negative; a stored -1 makes the check
                // throw.
                val startPositionMs = bundle.getLong(Integer.toString(0, 36), 0L)
                Checks.checkArgument(startPositionMs >= 0L)
                builder.startPositionMs = startPositionMs
                // When the key is absent the end defaults to Long.MIN_VALUE, so a bundle holding
                // only a start passes the check below.
                val endPositionMs = bundle.getLong(Integer.toString(1, 36), Long.MIN_VALUE)
                // Long.MIN_VALUE marks an unset end position.
                Checks.checkArgument(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0L)
                builder.endPositionMs = endPositionMs
                // Each flag defaults to false when its key is absent.
                builder.relativeToLiveWindow = bundle.getBoolean(Integer.toString(2, 36), false)
                builder.relativeToDefaultPosition = bundle.getBoolean(Integer.toString(3, 36), false)
                builder.startsAtKeyFrame = bundle.getBoolean(Integer.toString(4, 36), false)
                MediaItem.ClippingProperties(builder)
            }

            6 -> {
                // Field 0 holds the rating kind. The chosen creator is handed the whole bundle,
                // not a nested one, so it reads its fields from the same keys.
                val ratingType = bundle.getInt(Integer.toString(0, 36), -1)
                // Kinds other than 0 to 3, including the default -1 for a missing field, throw
                // IllegalArgumentException with the kind in the message.
                val rating: Rating = when (ratingType) {
                    0 -> HeartRating.CREATOR.fromBundle(bundle) as Rating
                    1 -> {
                        Checks.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1)
                        // -1.0f is both the default and a marker: an absent or stored -1 builds
                        // PercentageRating with no value, and any other value, such as 42.5f, is
                        // passed on.
                        val percent = bundle.getFloat(Integer.toString(1, 36), -1.0f)
                        if (percent == -1.0f) PercentageRating() else PercentageRating(percent)
                    }

                    2 -> StarRating.CREATOR.fromBundle(bundle) as Rating
                    3 -> ThumbRating.CREATOR.fromBundle(bundle) as Rating
                    else -> throw IllegalArgumentException("Unknown RatingType: $ratingType")
                }
                rating
            }

            else -> {
                val trackGroupInfoCreator = TracksInfo.TrackGroupInfo.CREATOR
                // getParcelableArrayList returns null when the key is absent, and that null is
                // passed on together with RegularImmutableList.EMPTY.
                val trackGroupInfoBundles = bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36))
                val trackGroupInfos = BundleUtil.fromBundleNullableList(
                    trackGroupInfoCreator,
                    trackGroupInfoBundles,
                    RegularImmutableList.EMPTY
                )
                TracksInfo(trackGroupInfos)
            }
        }
    }
}
