/*
 * Implements another set of callback, factory, listener and validator interfaces in one class,
 * with the constructor's kind selecting the branch inside several overrides. kind is the only
 * state, so one instance can be reused for every call. fromBundle decodes a StarRating for kind 8
 * and a TrackGroup for any other kind. Both read keys made from field indices written in base 36.
 */
package androidx.constraintlayout.core.state

import android.net.Uri
import android.os.Bundle

import com.applovin.exoplayer2.az
import com.applovin.exoplayer2.e.b0_2
import com.applovin.exoplayer2.e.i.w_2
import com.applovin.exoplayer2.e.l_2

import collect.RegularImmutableList

import player.Bundleable
import player.Format
import player.Player
import player.StarRating

import source.TrackGroup

import util.Assertions
import util.BundleUtil
import util.ListenerSet

import validation.ListValidator
import validation.ValueValidator

// Shared implementation of several callbacks; kind selects which behaviour applies.
class f_2(@JvmField val kind: Int) : Interpolator, com.applovin.exoplayer2.g_2.a_2,
	com.applovin.exoplayer2.l.h_2<Any>, l_2, ListenerSet.Event,
	Bundleable.Creator, com.google.android.exoplayer2.drm.f_2.b_2,
	ListValidator, ValueValidator {

	/**
	 * Passes this factory with the uri and headers to b0_2.a for every kind.
	 */
	override fun a_7(uri: Uri, headers: MutableMap<String, List<String>>): Array<com.applovin.exoplayer2.e.h_2> {
		return when (kind) {
			3 -> b0_2.a(this, uri, headers)
			else -> b0_2.a(this, uri, headers)
		}
	}

	/**
	 * Calls c() on the value, which must be a g_2.a_2 whatever the kind.
	 */
	override fun accept(value: Any) {
		(value as com.applovin.exoplayer2.d.g_2.a_2).c()
	}

	/**
	 * Kind 3 takes its extractors from e.f.d_2.e(); other kinds take them from w_2.b().
	 */
	override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> {
		return when (kind) {
			3 -> com.applovin.exoplayer2.e.f.d_2.e()
			else -> w_2.b()
		}
	}

	/**
	 * Strings must be non-empty, Longs at least zero, and kind 18 needs a Double above zero.
	 * Unlisted kinds fall to the String check, so passing them a number throws ClassCastException.
	 */
	override fun isAllowed(t: Any): Boolean {
		return when (kind) {
			12 -> (t as String).length >= 1
			14 -> (t as Long) >= 0L
			15 -> (t as String).length >= 1
			17 -> (t as Long) >= 0L
			18 -> (t as Double) > 0.0
			22 -> (t as String).length >= 1
			24 -> (t as Long) >= 0L
			25 -> (t as Long) >= 0L
			26 -> (t as String).length >= 1
			else -> (t as String).length >= 1
		}
	}

	override fun fromBundle_2(bundle: Bundle): com.applovin.exoplayer2.g_2 {
		return when (kind) {
			1 -> az.c(bundle)
			5 -> com.applovin.exoplayer2.i.a_2.b(bundle)
			else -> com.applovin.exoplayer2.j.c_2.e_2.b(bundle)
		}
	}

	/**
	 * Takes the curve from Transition.g.
	 */
	override fun getInterpolation(time: Float): Float {
		return Transition.g(time)
	}

	/**
	 * Tells the listener the first frame was rendered; anything that is not a Player.Listener
	 * fails the cast.
	 */
	override fun invoke(listener: Any) {
		(listener as Player.Listener).onRenderedFirstFrame()
	}

	/**
	 * Whatever the kind, a list passes only if it has at least one element.
	 */
	override fun isValid(args: List<*>): Boolean {
		return when (kind) {
			16 -> args.size >= 1
			20 -> args.size >= 1
			23 -> args.size >= 1
			27 -> args.size >= 1
			else -> args.size >= 1
		}
	}

	override fun release() {
		// Nothing to release.
	}

	override fun fromBundle(bundle: Bundle): Bundleable {
		return when (kind) {
			8 -> {
				// Keys are base-36 strings of field indices, so 0, 1 and 2 become "0", "1" and
				// "2".
				val type = bundle.getInt(Integer.toString(0, 36), -1)
				// A missing type key reads as -1, so it fails this check the same way a wrong type
				// does.
				Assertions.checkArgument(type == 2)
				// A missing maxStars defaults to 5. A starRating of -1 marks an unrated value, so
				// the one-argument constructor is used in that case.
				val maxStars = bundle.getInt(Integer.toString(1, 36), 5)
				val starRating = bundle.getFloat(Integer.toString(2, 36), -1F)
				if (starRating == -1F)
					StarRating(maxStars)
				else
					StarRating(maxStars, starRating)
			}
			else -> {
				val formatCreator = Format.CREATOR
				// Format.CREATOR decodes each stored bundle, with RegularImmutableList.EMPTY
				// passed as the fallback list.
				val parcelableArrayList = bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36))
				val formats: List<Format> =
					BundleUtil.fromBundleList(formatCreator, parcelableArrayList, RegularImmutableList.EMPTY)
				// A missing id becomes the empty string, not null.
				val id = bundle.getString(Integer.toString(1, 36), "")
				TrackGroup(id, *formats.toTypedArray())
			}
		}
	}
}
