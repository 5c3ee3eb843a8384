// Stand-ins for AppLovin's shrunk analytics listener (b_2), its event sender (a_2.i0) and a
// measure (b0_2).
package com.applovin.exoplayer2.a

fun interface b_2 {
    fun onEvents(events: com.applovin.exoplayer2.l.m_2)
}

class b0_2

object a_2 {
    @JvmStatic
    fun i0(listener: b_2, events: com.applovin.exoplayer2.l.m_2) = listener.onEvents(events)
}
