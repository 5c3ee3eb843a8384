/*
 * Combines callback, factory, validator and supplier interfaces in one class. The constructor's
 * kind chooses the branch inside several overrides and also goes into the name of each thread that
 * get creates. Apart from kind, the class holds no state. fromBundle rebuilds a TrackGroupArray
 * for kind 10 and a ColorInfo for other kinds, reading keys that are base-36 field indices. invoke
 * reports a fixed timeout error to a player listener.
 */
package androidx.constraintlayout.core.state

import android.net.Uri
import android.os.Bundle
import android.os.HandlerThread

import base.Supplier

import collect.RegularImmutableList

import com.applovin.exoplayer2.aj
import com.applovin.exoplayer2.d.e0_2
import com.applovin.exoplayer2.e.b0_2
import com.applovin.exoplayer2.e.l_2
import com.applovin.exoplayer2.j.i_2

import extractor.Extractor
import extractor.ExtractorsFactory

import player.Bundleable
import player.Player
import player.PlayerException
import player.PlayerTimeoutException

import secondformat.SecondFormatExtractor

import source.TrackGroup
import source.TrackGroupArray

import text.Strings

import util.BundleUtil
import util.ListenerSet

import validation.ListValidator
import validation.ValueValidator

import video.ColorInfo

// Shared implementation of several callbacks; kind selects which behaviour applies.
class g_2(@JvmField val kind: Int) : Interpolator, com.applovin.exoplayer2.g_2.a_2,
	com.applovin.exoplayer2.l.h_2<Any>, com.applovin.exoplayer2.d.h_2.a_2,
	com.applovin.exoplayer2.g.e.g_2.a_2, l_2, ListenerSet.Event, ExtractorsFactory, Bundleable.Creator,
	ValueValidator, ListValidator, Supplier<Any> {

	/**
	 * Passes this factory with the uri and headers to b0_2.a; kind plays no part.
	 */
	override fun a_7(uri: Uri, headers: MutableMap<String, List<String>>): Array<com.applovin.exoplayer2.e.h_2> {
		return b0_2.a(this, uri, headers)
	}

	/**
	 * Calls a() on the value cast to g_2.a_2.
	 */
	override fun accept(value: Any) {
		(value as com.applovin.exoplayer2.d.g_2.a_2).a()
	}

	/**
	 * Ignores the uri and headers and returns what createTrackers builds.
	 */
	override fun createExtractors(uri: Uri, headers: MutableMap<String, List<String>>): Array<Extractor> {
		return createTrackers()
	}

	/**
	 * Each call builds a fresh SecondFormatExtractor in a one-element array.
	 */
	fun createTrackers(): kotlin.Array<Extractor> {
		return arrayOf(SecondFormatExtractor())
	}

	override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> {
		return com.applovin.exoplayer2.e.j.a_2.d()
	}

	/**
	 * Kind 28 accepts Doubles from 0.0 to 1.0 inclusive. Other listed kinds need a non-empty
	 * String or a Long of at least zero, and unlisted kinds take the String check.
	 */
	override fun isAllowed(t: Any): Boolean {
		return when (kind) {
			13 -> (t as String).length >= 1
			14 -> (t as Long) >= 0L
			16 -> (t as String).length >= 1
			20 -> (t as Long) >= 0L
			22 -> (t as Long) >= 0L
			23 -> (t as String).length >= 1
			26 -> (t as Long) >= 0L
			27 -> (t as String).length >= 1
			28 -> (t as Double) >= 0.0 && t <= 1.0
			else -> (t as String).length >= 1
		}
	}

	/**
	 * Every kind accepts a list with at least one element and rejects an empty one.
	 */
	override fun isValid(args: List<*>): Boolean {
		return when (kind) {
			17 -> args.size >= 1
			18 -> args.size >= 1
			21 -> args.size >= 1
			24 -> args.size >= 1
			else -> args.size >= 1
		}
	}

	/**
	 * Forwards all five arguments unchanged to e.f.d_2.f.
	 */
	override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
		return com.applovin.exoplayer2.e.f.d_2.f(majorVersion, id0, id1, id2, id3)
	}

	override fun fromBundle(bundle: Bundle): Bundleable {
		// Kind 10 builds a TrackGroupArray. Other kinds build a ColorInfo whose three ints default
		// to -1 when absent and whose byte array is null when absent.
		return when (kind) {
			10 -> {
				val trackGroupCreator = TrackGroup.CREATOR
				// TrackGroup.CREATOR decodes each stored bundle, with the empty list as fallback,
				// and the results are spread into the array's varargs constructor.
				val parcelableArrayList = bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36))
				val trackGroups: List<TrackGroup> =
					BundleUtil.fromBundleList(trackGroupCreator, parcelableArrayList, RegularImmutableList.EMPTY)
				TrackGroupArray(*trackGroups.toTypedArray())
			}
			else -> ColorInfo(
				bundle.getInt(Integer.toString(0, 36), -1),
				bundle.getInt(Integer.toString(1, 36), -1),
				bundle.getInt(Integer.toString(2, 36), -1),
				bundle.getByteArray(Integer.toString(3, 36))
			)
		}
	}

	override fun fromBundle_2(bundle: Bundle): com.applovin.exoplayer2.g_2 {
		return when (kind) {
			// Kind 1 decodes through aj.c; other kinds decode through i_2.b.
			1 -> aj.c(bundle)
			else -> i_2.b(bundle)
		}
	}

	/**
	 * Takes the curve from Transition.h.
	 */
	override fun getInterpolation(time: Float): Float {
		return Transition.h(time)
	}

	/**
	 * Returns a new HandlerThread on each call, named by Strings.concat from kind and the fixed
	 * prefix. A HandlerThread is not running when constructed, so the caller must start it.
	 */
	override fun get(): HandlerThread {
		return HandlerThread(
			Strings.concat(
				kind, "ExoPlayer:MediaCodecAsyncAdapter:"
			),
		)
	}

	/**
	 * Builds a fresh PlayerException wrapping a PlayerTimeoutException on each call and passes it
	 * to onPlayerError; the listener must be a Player.Listener.
	 */
	override fun invoke(listener: Any) {
		(listener as Player.Listener).onPlayerError(
			PlayerException(
				2,
				PlayerTimeoutException(1),
				1003
			)
		)
	}

	/**
	 * Delegates to e0_2.a; kind plays no part.
	 */
	override fun release() {
		e0_2.a()
	}
}
