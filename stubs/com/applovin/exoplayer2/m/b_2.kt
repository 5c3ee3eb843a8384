// Stand-in for AppLovin's shrunk video color info restorer.
package com.applovin.exoplayer2.m

import android.os.Bundle
import com.applovin.exoplayer2.Restored

object b_2 { @JvmStatic fun b(bundle: Bundle): com.applovin.exoplayer2.g_2 = Restored("ColorInfo", bundle) }
