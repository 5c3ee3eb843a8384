// Stand-in for a shrunk logging helper: j logs the builder's text and the exception's message.
package androidx.concurrent.futures

import android.util.Log

object a_2 {
    @JvmStatic
    fun j(e: Exception, builder: StringBuilder, suffix: String) {
        Log.e("SDK", builder.append(": ").append(e.message).append(suffix).toString())
    }
}
