// Stand-in for Google Mobile Ads' internal error logger.
package com.google.android.gms.internal.ads

import android.util.Log

object zzbzt {
    @JvmStatic
    fun zzh(message: String, error: Throwable) {
        Log.e("Ads", message, error)
    }
}
