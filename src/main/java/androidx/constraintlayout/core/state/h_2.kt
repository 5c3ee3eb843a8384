/*
 * Implements many unrelated callback interfaces in one class. The constructor's c picks the branch
 * for the methods that switch on it: validation, bundle restoring and thread naming. The other
 * methods behave the same for every c. Extractor factories return fresh single-element arrays,
 * codec scoring ranks decoders by name, and the bundle creators rebuild objects from keyed Bundle
 * entries.
 */
package androidx.constraintlayout.core.state

import android.net.Uri
import android.os.Bundle
import android.os.HandlerThread

import com.applovin.exoplayer2.ak
import com.applovin.exoplayer2.e.b0_2
import com.applovin.exoplayer2.e.l_2

import common.ValueSource

import concurrent.ThreadSource

import extractor.Extractor
import extractor.ExtractorFactory

import formats.DefaultFormatExtractor

import mediacodec.CodecInfo
import mediacodec.CodecSelection
import mediacodec.ThreadNames

import metadata.FrameDecoder

import parsing.ParsingException

import player.Bundled
import player.PlayerEvents
import player.SpeedParameters

import util.Checks
import util.Listeners
import util.Platform

import validation.ListValidator
import validation.ParsingErrors
import validation.ValueValidator

/** Shared callback implementation; [c] selects which variant each callback runs. */
class h_2(@JvmField val c: Int) : Interpolator, com.applovin.exoplayer2.g_2.a_2, l_2, Listeners.Event, Bundled.Creator,
    ExtractorFactory, CodecSelection.ScoreProvider, FrameDecoder.FramePredicate, ValueSource, ParsingErrors.Logger,
    ListValidator, ValueValidator, ThreadSource {
  override fun a_7(uri: Uri, map: Map<String, List<String>>): Array<com.applovin.exoplayer2.e.h_2> {
    return b0_2.a(this, uri, map)
  }

  override fun createExtractorsFor(uri: Uri, map: Map<*, *>): Array<Extractor> {
    // Ignores the uri and the map, and each call returns a new array from e().
    return e()
  }

  override fun logError(e_: ParsingException) {
    // Rethrows instead of logging, so any parsing error reported here aborts the caller.
    throw e_
  }

  override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> {
    return b0_2.b()
  }

  override fun validate(`object`: Any): Boolean {
    // Codes 14 and 16 and any unlisted code need a non-empty String, while 20, 21 and 27 need a
    // non-negative Long, so passing the other type throws ClassCastException.
    return when (c) {
      14 -> (`object` as String).length >= 1
      16 -> (`object` as String).length >= 1
      20 -> (`object` as Long) >= 0L
      21 -> (`object` as Long) >= 0L
      27 -> (`object` as Long) >= 0L
      else -> (`object` as String).length >= 1
    }
  }

  fun e(): Array<Extractor> {
    return arrayOf(DefaultFormatExtractor())
  }

  override fun evaluate(i: Int, i1: Int, i2: Int, i3: Int, i4: Int): Boolean {
    return false
  }

  override fun fromBundle_2(bundle: Bundle): com.applovin.exoplayer2.g_2 {
    return when (c) {
      1 -> ak(bundle)
      2 -> com.applovin.exoplayer2.b.d_2.b(bundle)
      else -> com.applovin.exoplayer2.m.b_2.b(bundle)
    }
  }

  override fun get(): Any {
    // Creates a new, unstarted HandlerThread on each call, named by ThreadNames.of from c and the
    // prefix.
    return HandlerThread(ThreadNames.of(c, "ExoPlayer:MediaCodecQueueingThread:"))
  }

  override fun getInterpolation(f: Float): Float {
    return Transition.e(f)
  }

  override fun getScore(`object`: Any): Int {
    val mediaCodecInfo: CodecInfo = `object` as CodecInfo
    val name: String = mediaCodecInfo.name
    // Names with either software prefix score 1. The raw audio decoder name scores -1 only below
    // API 26: on API 25 it gives -1, and on 26 it gives 0.
    return if (name.startsWith("OMX.google") || name.startsWith("c2.android")) 1 else if ((Platform.sdkVersion < 26) && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
  }

  override fun invoke(`object`: Any){
    (`object` as PlayerEvents.Listener).onSeekProcessed()
  }

  override fun isValid(list: List<*>): Boolean {
    // Every branch, including else, requires at least one element, so c never changes the result.
    return when (c) {
      18 -> list.size >= 1
      19 -> list.size >= 1
      23 -> list.size >= 1
      24 -> list.size >= 1
      25 -> list.size >= 1
      26 -> list.size >= 1
      else -> list.size >= 1
    }
  }

  override fun fromBundle(bundle: Bundle): Bundled {
    val messageType = bundle.getInt(Integer.toString(0, 36), -1)
    // The keys are the base-36 strings of 0 and 1, which are "0" and "1", and any message type
    // other than 1 fails the argument check.
    Checks.checkArgument(messageType == 1)
    val setPlaybackSpeed = bundle.getFloat(Integer.toString(1, 36), -1.0f)
    // A missing speed reads as the -1.0f default and yields the no-argument SpeedParameters.
    return if (setPlaybackSpeed == -1.0f) SpeedParameters() else SpeedParameters(setPlaybackSpeed)
  }
}
