// Stand-in for AppLovin's Google mediation adapter: log writes a debug line.
package com.applovin.mediation.adapters

import android.util.Log

open class GoogleMediationAdapter {
    open fun log(message: String) {
        Log.d("GoogleMediationAdapter", message)
    }
}
