// Stand-in for AppLovin's shrunk Ts extractor factory: e() gives a new extractor each call.
package com.applovin.exoplayer2.e.i

import com.applovin.exoplayer2.e.NamedExtractor
import com.applovin.exoplayer2.e.h_2

object ac { @JvmStatic fun e(): Array<h_2> = arrayOf(NamedExtractor("Ts")) }
