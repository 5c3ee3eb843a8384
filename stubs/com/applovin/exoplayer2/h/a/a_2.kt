// Stand-in for AppLovin's shrunk ad playback state restorer.
package com.applovin.exoplayer2.h.a

import android.os.Bundle
import com.applovin.exoplayer2.Restored

class a_2 {
    object a_3 { @JvmStatic fun b(bundle: Bundle): com.applovin.exoplayer2.g_2 = Restored("AdPlaybackState.AdGroup", bundle) }
}
