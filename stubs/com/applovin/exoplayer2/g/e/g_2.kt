// Stand-in for AppLovin's shrunk ID3 frame predicate.
package com.applovin.exoplayer2.g.e

class g_2 {
    fun interface a_2 {
        fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
    }
}
