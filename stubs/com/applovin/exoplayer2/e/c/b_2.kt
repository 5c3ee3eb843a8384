// Stand-in for AppLovin's shrunk Flv extractor factory: e() gives a new extractor each call.
package com.applovin.exoplayer2.e.c

import com.applovin.exoplayer2.e.NamedExtractor
import com.applovin.exoplayer2.e.h_2

object b_2 { @JvmStatic fun e(): Array<h_2> = arrayOf(NamedExtractor("Flv")) }
