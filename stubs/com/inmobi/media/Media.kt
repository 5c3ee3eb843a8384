// Stand-ins for InMobi's impression listener (ek.a_2) and tracker (ei.b), which records impressions.
package com.inmobi.media

import android.view.View

class ek {
    fun interface a_2 {
        fun onImpressed(impressionTrackingView: View, assetBundle: Any?)
    }
}

object ei {
    val impressions = mutableListOf<Pair<View, Any?>>()

    @JvmStatic
    fun b(view: View, assetBundle: Any?) {
        impressions += view to assetBundle
    }
}
