// Stand-ins for myTarget's shrunk ad views and helpers: each keeps the calls it receives, in order.
package com.my.target

import android.content.Context

open class z4_2 {
    val calls = mutableListOf<String>()

    companion object {
        @JvmStatic fun a(view: z4_2, context: Context) { view.calls += "a" }
    }
}

open class l9_2 {
    val calls = mutableListOf<String>()

    companion object {
        @JvmStatic fun b(view: l9_2, context: Context) { view.calls += "b" }
    }
}

class e5_2 {
    open class d_2 {
        val calls = mutableListOf<String>()

        companion object {
            @JvmStatic fun a(target: d_2, url: String) { target.calls += "a:$url" }
        }
    }
}

open class g2_2 {
    val calls = mutableListOf<String>()

    companion object {
        @JvmStatic fun e(target: g2_2, view: z4_2, context: Context) { target.calls += "e"; view.calls += "shown" }
    }
}

class o_2(val id: String)

open class l_2 {
    val calls = mutableListOf<String>()

    companion object {
        @JvmStatic fun c(target: l_2, payload: o_2, name: String) { target.calls += "c:${payload.id}:$name" }
    }
}

open class u9_2 {
    val calls = mutableListOf<String>()
    fun b() { calls += "b" }
}

open class d2_2 {
    val calls = mutableListOf<String>()

    companion object {
        @JvmStatic fun b(target: d2_2) { target.calls += "b" }
    }
}
