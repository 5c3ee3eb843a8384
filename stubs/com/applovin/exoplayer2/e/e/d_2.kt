// Stand-in for AppLovin's shrunk Matroska extractor factory: i() gives a new extractor each call.
package com.applovin.exoplayer2.e.e

import com.applovin.exoplayer2.e.NamedExtractor
import com.applovin.exoplayer2.e.h_2

object d_2 { @JvmStatic fun i(): Array<h_2> = arrayOf(NamedExtractor("Matroska")) }
