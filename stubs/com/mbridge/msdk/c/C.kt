// Stand-ins for Mintegral's settings under their shrunk names: c_2 holds the settings (b_2) of
// each app id.
package com.mbridge.msdk.c

class b_2(val appId: String)

class c_2(private val settings: Map<String, b_2>) {
    fun b(appId: String): b_2? = settings[appId]
}
