// Stand-ins for ExoPlayer's shrunk DRM parts: the session event listener (e_2.a_2), the session
// manager (f_2, with a the one for unprotected media) and its maker (c_2.a).
package com.google.android.exoplayer2.drm

open class e_2 {
    val errors = mutableListOf<Exception>()

    /** Hears a DRM session error for a window and period. */
    fun E(windowIndex: Int, mediaPeriodId: Any?, error: Exception) { errors += error }

    /** The dispatcher of one window's (a) period's (b) DRM events. */
    open class a_2(@JvmField val a: Int = 0, @JvmField val b: Any? = null) {
        var keysLoaded = 0
        fun c() { keysLoaded++ }
    }
}

open class f_2 {
    fun interface b_2 {
        fun release()
    }

    companion object {
        @JvmField val a = f_2()
    }
}

object c_2 {
    @JvmStatic fun a(configuration: Any?): f_2 = f_2()
}
