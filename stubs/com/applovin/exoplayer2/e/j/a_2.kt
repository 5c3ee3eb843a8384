// Stand-in for AppLovin's shrunk Wav extractor factory: d() gives a new extractor each call.
package com.applovin.exoplayer2.e.j

import com.applovin.exoplayer2.e.NamedExtractor
import com.applovin.exoplayer2.e.h_2

object a_2 { @JvmStatic fun d(): Array<h_2> = arrayOf(NamedExtractor("Wav")) }
