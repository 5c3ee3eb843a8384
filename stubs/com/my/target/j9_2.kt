// Stand-in for myTarget's logger: a writes a debug line.
package com.my.target

import android.util.Log

object j9_2 {
    @JvmStatic
    fun a(message: String) {
        Log.d("myTarget", message)
    }
}
