// Stand-ins for Yandex Mobile Ads' shrunk listeners used by the selector runnables; each keeps
// what it was told.
package com.yandex.mobile.ads.impl

import android.content.Context
import android.graphics.RectF
import android.widget.ImageView
import com.yandex.mobile.ads.common.BidderTokenLoadListener
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.video.playback.model.VideoAd

open class vt0 {
    val calls = mutableListOf<String>()
    companion object { @JvmStatic fun b(target: vt0, data: ImpressionData) { target.calls += data.rawData } }
}

class wf1(val id: String)

class sf1 {
    open class a_2 {
        val calls = mutableListOf<String>()
        companion object { @JvmStatic fun d(target: a_2, item: wf1) { target.calls += item.id } }
    }
}

object e40 {
    /** Adds the video ad to the set of ads seen. */
    @JvmStatic fun q(seen: MutableSet<VideoAd>, ad: VideoAd) { seen += ad }
}

open class dn0 {
    class b_2(val state: String)
    val states = mutableListOf<String>()
    companion object { @JvmStatic fun a(target: dn0, state: b_2) { target.states += state.state } }
}

object v21 {
    /** Places the image view on the rectangle. */
    @JvmStatic fun b(target: Any?, rect: RectF, view: ImageView) {
        view.layout(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
    }
}

open class wk1(val token: String) {
    companion object {
        @JvmStatic fun a(target: wk1, context: Context, listener: BidderTokenLoadListener) = listener.onBidderTokenLoaded(target.token)
    }
}
