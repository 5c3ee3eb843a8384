// Stand-in for AppLovin's shrunk decoder reuse evaluation.
package com.applovin.exoplayer2.c

class h_2(@JvmField val decoderName: String)
