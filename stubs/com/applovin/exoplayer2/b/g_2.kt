// Stand-in for AppLovin's shrunk audio event dispatcher: f reports an input format change.
package com.applovin.exoplayer2.b

import com.applovin.exoplayer2.v

class g_2 {
    open class a_2 {
        val formats = mutableListOf<String?>()

        companion object {
            @JvmStatic fun f(dispatcher: a_2, format: v, evaluation: com.applovin.exoplayer2.c.h_2) {
                dispatcher.formats += format.sampleMimeType
            }
        }
    }
}
