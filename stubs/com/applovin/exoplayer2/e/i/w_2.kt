// Stand-in for AppLovin's shrunk Ps extractor factory: b() gives a new extractor each call.
package com.applovin.exoplayer2.e.i

import com.applovin.exoplayer2.e.NamedExtractor
import com.applovin.exoplayer2.e.h_2

object w_2 { @JvmStatic fun b(): Array<h_2> = arrayOf(NamedExtractor("Ps")) }
