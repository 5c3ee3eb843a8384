// Stand-in for AppLovin's shrunk Flac extractor factory: d() gives a new extractor each call.
package com.applovin.exoplayer2.e.b

import com.applovin.exoplayer2.e.NamedExtractor
import com.applovin.exoplayer2.e.h_2

object b_2 { @JvmStatic fun d(): Array<h_2> = arrayOf(NamedExtractor("Flac")) }
