// Stand-ins for AppLovin's shrunk video size (o_2) and video event dispatcher (n_2.a_2.h reports a
// size change).
package com.applovin.exoplayer2.m

class o_2(@JvmField val width: Int, @JvmField val height: Int)

class n_2 {
    open class a_2 {
        val sizes = mutableListOf<o_2>()

        companion object {
            @JvmStatic fun h(dispatcher: a_2, size: o_2) { dispatcher.sizes += size }
        }
    }
}
