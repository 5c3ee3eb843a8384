// Stand-ins for AppLovin's shrunk media source restorers and its extractors factory adapter (m0_2).
package com.applovin.exoplayer2.h

import android.os.Bundle
import com.applovin.exoplayer2.Restored
import extractor.ExtractorsFactory

object ac { @JvmStatic fun b(bundle: Bundle): com.applovin.exoplayer2.g_2 = Restored("TrackGroupArray", bundle) }

class m0_2(@JvmField val factory: ExtractorsFactory, @JvmField val flags: Int)
