// Stand-ins for AppLovin's shrunk DRM parts: the session event dispatcher (g_2.a_2: a keys
// loaded, b keys removed, c keys restored), the session manager (h_2.a_2) and its reference (e0_2).
package com.applovin.exoplayer2.d

class g_2 {
    open class a_2 {
        val events = mutableListOf<String>()
        fun a() { events += "keysLoaded" }
        fun b() { events += "keysRemoved" }
        fun c() { events += "keysRestored" }

        companion object {
            @JvmStatic fun f(dispatcher: a_2, session: g_2) { dispatcher.events += "sessionAcquired" }
        }
    }
}

class h_2 {
    interface a_2 {
        fun release()
    }
}

object e0_2 {
    var released = 0
    @JvmStatic fun a() { released++ }
}
