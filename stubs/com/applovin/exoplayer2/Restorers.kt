// Stand-ins for AppLovin's shrunk ExoPlayer bundle restorers: each gives a Restored that holds the
// bundle it read and the name of its kind.
package com.applovin.exoplayer2

import android.os.Bundle

class Restored(@JvmField val kind: String, @JvmField val bundle: Bundle) : g_2

class ab_2 {
    object c_2 { @JvmStatic fun b(bundle: Bundle): g_2 = Restored("MediaItem", bundle) }
    object e_2 { @JvmStatic fun b(bundle: Bundle): g_2 = Restored("MediaItem.ClippingProperties", bundle) }
}

object ax { @JvmStatic fun c(bundle: Bundle): g_2 = Restored("Timeline.Window", bundle) }

object ba_2 {
    @JvmStatic fun b(bundle: Bundle): g_2 = Restored("Timeline.Period", bundle)
    object a_2 { @JvmStatic fun b(bundle: Bundle): g_2 = Restored("Timeline.Window", bundle) }
    object c_2 { @JvmStatic fun b(bundle: Bundle): g_2 = Restored("Timeline.Period", bundle) }
}

object ac { @JvmStatic fun b(bundle: Bundle): g_2 = Restored("MediaItem.LiveConfiguration", bundle) }
/** A media format; its companion restores device info. */
class v(@JvmField val sampleMimeType: String?) {
    companion object { @JvmStatic fun b(bundle: Bundle): g_2 = Restored("DeviceInfo", bundle) }
}
object x_2 { @JvmStatic fun c(bundle: Bundle): g_2 = Restored("HeartRating", bundle) }
object az { @JvmStatic fun c(bundle: Bundle): g_2 = Restored("StarRating", bundle) }
object aj { @JvmStatic fun c(bundle: Bundle): g_2 = Restored("PercentageRating", bundle) }
object am { @JvmStatic fun b(bundle: Bundle): g_2 = Restored("PlaybackParameters", bundle) }

class ak(@JvmField val bundle: Bundle) : g_2

/** The ad group restorer: reads an ad group's fields from their base-36 keys. */
class d0_2(@JvmField val kind: Int) : player.Bundled.Creator {
    private fun k(field: Int) = Integer.toString(field, 36)

    override fun fromBundle(bundle: Bundle): player.Bundled = galvezo.GalveZoState.AdGroup(
        bundle.getLong(k(0)), bundle.getInt(k(1), -1), bundle.getIntArray(k(3)) ?: IntArray(0),
        (bundle.getParcelableArrayList<android.net.Uri>(k(2)) ?: arrayListOf()).toTypedArray(),
        bundle.getLongArray(k(4)) ?: LongArray(0), bundle.getLong(k(5)), bundle.getBoolean(k(6)))
}
