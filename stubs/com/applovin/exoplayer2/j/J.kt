// Stand-ins for AppLovin's shrunk track selection restorers.
package com.applovin.exoplayer2.j

import android.os.Bundle
import com.applovin.exoplayer2.Restored

/**
 * Keeps the bundle unparsed, unlike ExoPlayer's restorers, which read it.
 */
class c_2 {
    object c_3 { @JvmStatic fun d(bundle: Bundle): com.applovin.exoplayer2.g_2 = Restored("Parameters", bundle) }
    object e_2 { @JvmStatic fun b(bundle: Bundle): com.applovin.exoplayer2.g_2 = Restored("SelectionOverride", bundle) }
}

object i_2 { @JvmStatic fun b(bundle: Bundle): com.applovin.exoplayer2.g_2 = Restored("TrackSelectionOverrides", bundle) }
