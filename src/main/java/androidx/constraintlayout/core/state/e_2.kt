/*
 * Implements many callback, factory and validator interfaces in one class, with the constructor's
 * kind choosing the branch inside several overrides. Callers build an instance with a fixed kind
 * and pass it wherever one of those interfaces is needed. The instance holds no state besides
 * kind, so each result depends only on kind and the arguments. The validator overrides cast their
 * argument by kind, so a caller must pass the type that kind expects or get a ClassCastException.
 * fromBundle rebuilds a MediaMetadata by copying each field found in the bundle into a
 * MediaMetadata.Builder.
 */
package androidx.constraintlayout.core.state

import android.net.Uri
import android.os.Bundle

import com.applovin.exoplayer2.ba_2
import com.applovin.exoplayer2.e.b0_2
import com.applovin.exoplayer2.e.l_2
import com.yandex.mobile.ads.impl.bc0
import com.yandex.mobile.ads.impl.dt1
import com.yandex.mobile.ads.impl.h71
import com.yandex.mobile.ads.impl.i71
import com.yandex.mobile.ads.impl.kn
import com.yandex.mobile.ads.impl.qv
import com.yandex.mobile.ads.impl.r80
import com.yandex.mobile.ads.impl.ut
import com.yandex.mobile.ads.impl.v8_2
import com.yandex.mobile.ads.impl.wf
import com.yandex.mobile.ads.impl.x8_2
import com.yandex.mobile.ads.impl.yt

import extractor.Extractor
import extractor.ExtractorsFactory

import firstformat.FirstFormatExtractor

import player.Bundleable
import player.MediaMetadata
import player.Rating

import source.SourceRegistry

import util.Consumer

import validation.ListValidator
import validation.ValueValidator

// Shared implementation of several callbacks; kind selects which behaviour applies.
class e_2(@JvmField val kind: Int) : Interpolator, com.applovin.exoplayer2.g_2.a_2,
	com.applovin.exoplayer2.l.h_2<Any>, l_2,
	Bundleable.Creator, ExtractorsFactory, Consumer,
	ValueValidator, ListValidator, wf.a_2<wf>, r80.b_2, yt {

	/**
	 * Casts the value to x8_2 and hands it with data to kn.i; any other value type throws
	 * ClassCastException.
	 */
	override fun a(value: Any, data: qv) {
		kn.i((value as x8_2), data)
	}

	/**
	 * Kind 2 treats the value as a g_2.a_2 and calls b(); every other kind expects a
	 * SourceRegistry.Entry and releases its releasable.
	 */
	override fun accept(value: Any) {
		when (kind) {
			2 -> (value as com.applovin.exoplayer2.d.g_2.a_2).b()
			else -> (value as SourceRegistry.Entry).releasable.release()
		}
	}

	/**
	 * Ignores the uri and headers and returns what the no-argument builder makes.
	 */
	override fun createExtractors(uri: Uri, headers: MutableMap<String, List<String>>): Array<Extractor> {
		return createExtractorList()
	}

	/**
	 * Builds a new one-element array with a fresh FirstFormatExtractor on each call, so no two
	 * callers share an extractor instance.
	 */
	fun createExtractorList(): kotlin.Array<Extractor> {
		return arrayOf(FirstFormatExtractor())
	}

	/**
	 * Kind 3 takes its extractors from e.e.d_2.i(); all other kinds take them from e.i.e_2.b().
	 */
	override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> {
		return when (kind) {
			3 -> com.applovin.exoplayer2.e.e.d_2.i()
			else -> com.applovin.exoplayer2.e.i.e_2.b()
		}
	}

	/**
	 * Each kind checks one type and bound: Strings must be non-empty, Longs at least zero, and
	 * kind 18 needs a Double above zero, so 0.5 passes and 0.0 fails. Kind 10 accepts anything
	 * without a cast. Unlisted kinds fall to the 0.0 to 1.0 Double range.
	 */
	override fun isAllowed(t: Any): Boolean {
		return when (kind) {
			10 -> true
			11 -> (t as String).isNotEmpty()
			13 -> (t as Long) >= 0L
			14 -> (t as Long) >= 0L
			15 -> (t as String).length >= 1
			17 -> (t as Long) >= 0L
			18 -> (t as Double) > 0.0
			19 -> (t as Long) >= 0L
			20 -> (t as String).length >= 1
			24 -> (t as Long) >= 0L
			25 -> (t as Long) >= 0L
			// The cast on the left smart-casts t to Double, so the upper bound is inclusive: 1.0
			// passes and 1.0001 fails.
			28 -> (t as Double) >= 0.0 && t <= 1.0
			else -> (t as Double) >= 0.0 && t <= 1.0
		}
	}

	/**
	 * Kinds 1 and 5 use their own decoders; any other kind falls through to x_2.c.
	 */
	override fun fromBundle_2(bundle: Bundle): com.applovin.exoplayer2.g_2 {
		return when (kind) {
			1 -> ba_2.c_2.b(bundle)
			5 -> com.applovin.exoplayer2.j.c_2.c_3.d(bundle)
			else -> com.applovin.exoplayer2.x_2.c(bundle)
		}
	}

	/**
	 * Takes the curve from Transition.b, with time passed through unchanged.
	 */
	override fun getInterpolation(time: Float): Float {
		return Transition.b(time)
	}

	/**
	 * Every kind, listed or not, accepts a list only when it has at least one element, so an empty
	 * list fails; null elements still count toward the size.
	 */
	override fun isValid(args: List<*>): Boolean {
		return when (kind) {
			16 -> args.size >= 1
			21 -> args.size >= 1
			22 -> args.size >= 1
			23 -> args.size >= 1
			else -> args.size >= 1
		}
	}

	/**
	 * Passes this factory with the uri and headers to b0_2.a, whatever kind is.
	 */
	override fun a_7(uri: Uri, headers: MutableMap<String, List<String>>): Array<com.applovin.exoplayer2.e.h_2> {
		return when (kind) {
			3 -> b0_2.a(this, uri, headers)
			else -> b0_2.a(this, uri, headers)
		}
	}

	/**
	 * Kind 0 decodes through bc0.b_2, kind 2 through h71, and any other kind through i71.
	 */
	override fun fromBundle_3(bundle: Bundle): wf {
		return when (kind) {
			0 -> bc0.b_2.b(bundle)
			2 -> h71.b(bundle)
			else -> i71.b(bundle)
		}
	}

	/**
	 * Returns the array built by v8_2.b; kind plays no part.
	 */
	override fun a(): Array<ut> {
		return v8_2.b()
	}

	/**
	 * Copies each MediaMetadata field present in the bundle into a builder; a missing key leaves
	 * that builder field at its default.
	 */
	override fun fromBundle(bundle: Bundle): Bundleable {
		val builder = MediaMetadata.Builder()

		// run fires only on a non-null result, so a missing text key never overwrites the
		// builder's value.
		bundle.getCharSequence(MediaMetadata.keyForField(0))?.run { builder.title = (this) }
		bundle.getCharSequence(MediaMetadata.keyForField(1))?.run { builder.artist = (this) }
		bundle.getCharSequence(MediaMetadata.keyForField(2))?.run { builder.albumTitle = (this) }
		bundle.getCharSequence(MediaMetadata.keyForField(3))?.run { builder.albumArtist = (this) }
		bundle.getCharSequence(MediaMetadata.keyForField(4))?.run { builder.displayTitle = (this) }
		bundle.getCharSequence(MediaMetadata.keyForField(5))?.run { builder.subtitle = (this) }
		bundle.getCharSequence(MediaMetadata.keyForField(6))?.run { builder.description = (this) }

		bundle.getParcelable<Uri?>(MediaMetadata.keyForField(7))?.run { builder.mediaUri = (this) }

		// The artwork bytes and their type are set together, even when either is null, because the
		// type key is optional.
		val artworkData = bundle.getByteArray(MediaMetadata.keyForField(10))
		// containsKey guards the read because Bundle.getInt returns 0 for a missing key, which
		// could not be told apart from a stored 0.
		val artworkDataType = when {
			bundle.containsKey(MediaMetadata.keyForField(29)) -> bundle.getInt(
				MediaMetadata.keyForField(29)
			)
			else -> null
		}
		// Cloning gives the metadata its own copy, so later writes to the bundle's array do not
		// change it.
		builder.artworkData = (artworkData?.clone())
		builder.artworkDataType = (artworkDataType)

		bundle.getParcelable<Uri?>(MediaMetadata.keyForField(11))?.run { builder.artworkUri = (this) }

		bundle.getCharSequence(MediaMetadata.keyForField(22))?.run { builder.writer = (this) }
		bundle.getCharSequence(MediaMetadata.keyForField(23))?.run { builder.composer = (this) }
		bundle.getCharSequence(MediaMetadata.keyForField(24))?.run { builder.conductor = (this) }
		bundle.getCharSequence(MediaMetadata.keyForField(27))?.run { builder.genre = (this) }
		bundle.getCharSequence(MediaMetadata.keyForField(28))?.run { builder.compilation = (this) }
		bundle.getCharSequence(MediaMetadata.keyForField(30))?.run { builder.station = (this) }

		// Assigned without a null check, so a missing key sets extras to null.
		builder.extras = (bundle.getBundle(MediaMetadata.keyForField(1000)))

		// Ratings are nested bundles decoded by Rating.CREATOR; the cast throws if the decoder
		// returns a non-Rating.
		if (bundle.containsKey(MediaMetadata.keyForField(8))) {
			bundle.getBundle(MediaMetadata.keyForField(8))?.run {
				builder.userRating =
					Rating.CREATOR.fromBundle(this) as Rating
			}
		}
		if (bundle.containsKey(MediaMetadata.keyForField(9))) {
			bundle.getBundle(MediaMetadata.keyForField(9))?.run {
				builder.overallRating =
					Rating.CREATOR.fromBundle(this) as Rating
			}
		}
		// Each numeric or boolean field is set only when its key exists, which keeps the builder's
		// own value instead of the 0 or false that getInt and getBoolean return for a missing key.
		if (bundle.containsKey(MediaMetadata.keyForField(12))) {
			builder.trackNumber = (bundle.getInt(MediaMetadata.keyForField(12)))
		}
		if (bundle.containsKey(MediaMetadata.keyForField(13))) {
			builder.totalTrackCount = (bundle.getInt(MediaMetadata.keyForField(13)))
		}
		if (bundle.containsKey(MediaMetadata.keyForField(14))) {
			builder.folderType = (bundle.getInt(MediaMetadata.keyForField(14)))
		}
		if (bundle.containsKey(MediaMetadata.keyForField(15))) {
			builder.isPlayable = (bundle.getBoolean(MediaMetadata.keyForField(15)))
		}
		if (bundle.containsKey(MediaMetadata.keyForField(16))) {
			builder.recordingYear = (bundle.getInt(MediaMetadata.keyForField(16)))
		}
		if (bundle.containsKey(MediaMetadata.keyForField(17))) {
			builder.recordingMonth = (bundle.getInt(MediaMetadata.keyForField(17)))
		}
		if (bundle.containsKey(MediaMetadata.keyForField(18))) {
			builder.recordingDay = (bundle.getInt(MediaMetadata.keyForField(18)))
		}
		if (bundle.containsKey(MediaMetadata.keyForField(19))) {
			builder.releaseYear = (bundle.getInt(MediaMetadata.keyForField(19)))
		}
		if (bundle.containsKey(MediaMetadata.keyForField(20))) {
			builder.releaseMonth = (bundle.getInt(MediaMetadata.keyForField(20)))
		}
		if (bundle.containsKey(MediaMetadata.keyForField(21))) {
			builder.releaseDay = (bundle.getInt(MediaMetadata.keyForField(21)))
		}
		if (bundle.containsKey(MediaMetadata.keyForField(25))) {
			builder.discNumber = (bundle.getInt(MediaMetadata.keyForField(25)))
		}
		if (bundle.containsKey(MediaMetadata.keyForField(26))) {
			builder.totalDiscCount = (bundle.getInt(MediaMetadata.keyForField(26)))
		}

		// Builds the result only after every field has been copied into the builder.
		return MediaMetadata(builder)
	}

	/**
	 * Passes this factory with the uri and headers to dt1.a.
	 */
	override fun a(uri: Uri, headers: MutableMap<String, List<String>>): Array<ut> {
		return dt1.a(this, uri, headers)
	}

}
