// Stand-ins for AppLovin's shrunk listener helpers: a consumer (h_2), a set of events (m_2) and a
// listener-set event with its events (p_2.b_2).
package com.applovin.exoplayer2.l

fun interface h_2<T> {
    fun accept(value: T)
}

class m_2(vararg events: Int) {
    val events = events.toList()
}

class p_2 {
    fun interface b_2 {
        fun invoke(listener: Any?, events: m_2)
    }
}
