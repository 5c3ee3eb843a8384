// Stand-in for AppLovin's shrunk text cue restorer.
package com.applovin.exoplayer2.i

import android.os.Bundle
import com.applovin.exoplayer2.Restored

object a_2 { @JvmStatic fun b(bundle: Bundle): com.applovin.exoplayer2.g_2 = Restored("Cue", bundle) }
