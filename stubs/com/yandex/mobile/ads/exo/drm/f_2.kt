// Stand-in for Yandex's shrunk ExoPlayer DRM session and its event dispatcher (a_2.c reports an error).
package com.yandex.mobile.ads.exo.drm

open class f_2 {
    open class a_2 {
        val errors = mutableListOf<Exception>()

        companion object {
            @JvmStatic fun c(dispatcher: a_2, session: f_2, error: Exception) { dispatcher.errors += error }
        }
    }
}
