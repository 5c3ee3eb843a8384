/*
 * Bundles many callback interfaces in one class, with c choosing the variant: which Long or String
 * rule validate applies, which listener method invoke calls, and whether fromBundle rebuilds ad
 * state or a caption. Most other methods ignore c. Extractor factories hand out fresh arrays,
 * codec scoring prefers one name prefix, and parsing errors and finished iterations are dropped.
 * Restoring reads Bundle entries by key, applies only those present and falls back to defaults
 * otherwise.
 */
package androidx.work.impl.model

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Layout

import androidx.arch.core.util.Function

import galvezo.GalveZoState as AdState

import analytics.EventListener

import com.applovin.exoplayer2.am
import com.applovin.exoplayer2.e.b0_2
import com.applovin.exoplayer2.e.h_2
import com.applovin.exoplayer2.e.l_2
import com.applovin.exoplayer2.g_2

import extractor.Extractor
import extractor.ExtractorFactory

import formats.FlaggedFormatExtractor

import mediacodec.CodecInfo
import mediacodec.CodecSelection

import parsing.ParsingException

import player.Bundled

import text.Caption

import util.Flags
import util.Listeners

import validation.ListValidator
import validation.ParsingErrors
import validation.ValueValidator

/** Shared callback implementation; [c] selects which variant each callback runs. */
class a_2(@JvmField val c: Int) : Function<Any?, Any?>, g_2.a_2, l_2, Bundled.Creator, Listeners.IterationFinished,
    ExtractorFactory, CodecSelection.ScoreProvider, ParsingErrors.Logger, ListValidator, ValueValidator, Listeners.Event {
  /**
   * The event context is not stored; only c is kept.
   */
  constructor(eventContext: EventListener.EventContext, c: Int) : this(c) {
  }

  override fun a_7(uri: Uri, map: Map<String, List<String>>): Array<h_2> {
    return b0_2.a(this, uri, map)
  }

  override fun onIterationFinished(listener: Any, flags: Flags) {
    // Nothing to do once all listeners have been notified.
  }

  @Suppress("UNCHECKED_CAST")
  override fun apply(`object`: Any?): Any? {
    // The list is cast without checking its element type and then passed to WorkSpec.a.
    return WorkSpec.a(`object` as List<Nothing>)
  }

  override fun createExtractorsFor(uri: Uri, map: Map<*, *>): Array<Extractor> {
    return e()
  }

  /**
   * The body is empty, so parsing errors reported here are discarded and the caller carries on.
   */
  override fun logError(e_: ParsingException) {
  }

  override fun createExtractors(): Array<h_2> {
    return com.applovin.exoplayer2.e.g.e_2.e()
  }

  override fun validate(`object`: Any): Boolean {
    // Codes 14, 15 and 25 need a non-empty String, and every other code, listed or not, needs a
    // non-negative Long. For example, c = 12 accepts 0L, but c = 14 given 0L throws
    // ClassCastException.
    return when (c) {
      12 -> (`object` as Long) >= 0L
      14 -> (`object` as String).length >= 1
      15 -> (`object` as String).length >= 1
      16 -> (`object` as Long) >= 0L
      17 -> (`object` as Long) >= 0L
      18 -> (`object` as Long) >= 0L
      19 -> (`object` as Long) >= 0L
      24 -> (`object` as Long) >= 0L
      25 -> (`object` as String).length >= 1
      else -> (`object` as Long) >= 0L
    }
  }

  fun e(): Array<Extractor> {
    return arrayOf(FlaggedFormatExtractor(0))
  }

  override fun fromBundle_2(bundle: Bundle): g_2 {
    return am.b(bundle)
  }

  override fun getScore(`object`: Any): Int {
    // Names starting with OMX.google score 1, and all others score 0.
    return if (((`object` as CodecInfo).name.startsWith("OMX.google"))) 1 else 0
  }

  override fun invoke(`object`: Any) {
    when (c) {
      0 -> (`object` as EventListener).onPrimaryEvent()
      else -> (`object` as EventListener).onSecondaryEvent()
    }
  }

  override fun isValid(list: List<*>): Boolean {
    // All branches require a non-empty list, so c does not change the result.
    return when (c) {
      20 -> list.size >= 1
      21 -> list.size >= 1
      22 -> list.size >= 1
      27 -> list.size >= 1
      28 -> list.size >= 1
      else -> list.size >= 1
    }
  }

  override fun fromBundle(bundle: Bundle): Bundled {
    // Only c == 8 restores ad state, and every other code restores a caption.
    return if (c == 8) {
      val parcelableArrayList = bundle.getParcelableArrayList<Bundle>(Integer.toString(1, 36))
      // A missing key 1 yields an empty group array rather than null; otherwise each nested Bundle
      // becomes one AdGroup, in order.
      val adGroups: Array<AdState.AdGroup> = if (parcelableArrayList == null) {
        arrayOf()
      } else {
        Array(parcelableArrayList.size) { i ->
          AdState.AdGroup.BUNDLE_POOL.fromBundle(parcelableArrayList[i]) as AdState.AdGroup
        }
      }
      // When absent, keys 2, 3 and 4 fall back to 0L, the given negative constant and Bundle's
      // default of 0; the first argument is always null.
      AdState(null, adGroups,
          bundle.getLong(Integer.toString(2, 36), 0L),
          bundle.getLong(Integer.toString(3, 36), -9223372036854775807L),
          bundle.getInt(Integer.toString(4, 36))
      )
    } else {
      val builder: Caption.Builder = Caption.Builder()
      // Each field is set only when its key is present, so absent keys leave the builder's own
      // defaults.
      bundle.getCharSequence(Caption.keyFor(0))?.let { builder.text = it }
      (bundle.getSerializable(Caption.keyFor(1)) as Layout.Alignment?)?.let { builder.alignment = it }
      (bundle.getSerializable(Caption.keyFor(2)) as Layout.Alignment?)?.let { builder.multiRowAlignment = it }
      bundle.getParcelable<Bitmap>(Caption.keyFor(3))?.let { builder.bitmap = it }
      // The line value and line type are applied together only when both keys 4 and 5 exist, and
      // one alone is ignored.
      if (bundle.containsKey(Caption.keyFor(4)) && bundle.containsKey(Caption.keyFor(5))) {
        val f: Float = bundle.getFloat(Caption.keyFor(4))
        val i: Int = bundle.getInt(Caption.keyFor(5))
        builder.line = f
        builder.lineType = i
      }
      if (bundle.containsKey(Caption.keyFor(6))) {
        builder.lineAnchor = bundle.getInt(Caption.keyFor(6))
      }
      if (bundle.containsKey(Caption.keyFor(7))) {
        builder.position = bundle.getFloat(Caption.keyFor(7))
      }
      if (bundle.containsKey(Caption.keyFor(8))) {
        builder.positionAnchor = bundle.getInt(Caption.keyFor(8))
      }
      // Text size likewise needs both keys 10 and 9.
      if (bundle.containsKey(Caption.keyFor(10)) && bundle.containsKey(Caption.keyFor(9))) {
        val f2: Float = bundle.getFloat(Caption.keyFor(10))
        val i2: Int = bundle.getInt(Caption.keyFor(9))
        builder.textSize = f2
        builder.textSizeType = i2
      }
      if (bundle.containsKey(Caption.keyFor(11))) {
        builder.size = bundle.getFloat(Caption.keyFor(11))
      }
      if (bundle.containsKey(Caption.keyFor(12))) {
        builder.bitmapHeight = bundle.getFloat(Caption.keyFor(12))
      }
      if (bundle.containsKey(Caption.keyFor(13))) {
        builder.windowColor = bundle.getInt(Caption.keyFor(13))
        builder.windowColorSet = true
      }
      // Key 14 overrides the flag set from key 13, so windowColorSet stays true only if key 13
      // exists and key 14 is true. For example, with 13 present and 14 absent the colour is kept
      // but the flag is cleared.
      if (!bundle.getBoolean(Caption.keyFor(14), false)) {
        builder.windowColorSet = false
      }
      if (bundle.containsKey(Caption.keyFor(15))) {
        builder.verticalType = bundle.getInt(Caption.keyFor(15))
      }
      if (bundle.containsKey(Caption.keyFor(16))) {
        builder.shearDegrees = bundle.getFloat(Caption.keyFor(16))
      }
      builder.build()
    }
  }
}
