// Stand-in for AppLovin's internal logger: b(tag, message) writes a debug line.
package com.applovin.impl.sdk

import android.util.Log

open class x_2 {
    open fun b(tag: String, message: String) {
        Log.d(tag, message)
    }
}
