// Stand-in for AppLovin's shrunk MP3 extractor factory: e() gives a new extractor each call; f
// tells whether an ID3 frame is a comment (COMM) frame of major version 2 or more.
package com.applovin.exoplayer2.e.f

import com.applovin.exoplayer2.e.NamedExtractor
import com.applovin.exoplayer2.e.h_2

object d_2 {
    @JvmStatic fun e(): Array<h_2> = arrayOf(NamedExtractor("Mp3"))
    @JvmStatic fun f(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean =
        majorVersion >= 2 && id0 == 'C'.code && id1 == 'O'.code && id2 == 'M'.code && id3 == 'M'.code
}
