// Stand-in for Mintegral's SDK controller: d() the instance, g() its app id.
package com.mbridge.msdk.foundation.controller

class a_2 private constructor() {
    var appId: String = ""

    fun g(): String = appId

    companion object {
        private val instance = a_2()

        @JvmStatic
        fun d(): a_2 = instance
    }
}
