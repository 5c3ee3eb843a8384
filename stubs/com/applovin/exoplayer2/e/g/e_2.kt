// Stand-in for AppLovin's shrunk Ogg extractor factory: e() gives a new extractor each call.
package com.applovin.exoplayer2.e.g

import com.applovin.exoplayer2.e.NamedExtractor
import com.applovin.exoplayer2.e.h_2

object e_2 { @JvmStatic fun e(): Array<h_2> = arrayOf(NamedExtractor("Ogg")) }
