// Stand-in for AppLovin's shrunk audio attributes restorer.
package com.applovin.exoplayer2.b

import android.os.Bundle
import com.applovin.exoplayer2.Restored

object d_2 { @JvmStatic fun b(bundle: Bundle): com.applovin.exoplayer2.g_2 = Restored("AudioAttributes", bundle) }
