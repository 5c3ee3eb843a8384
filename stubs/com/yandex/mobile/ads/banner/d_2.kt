// Stand-in for Yandex Mobile Ads' shrunk banner event forwarder: keeps what it was told.
package com.yandex.mobile.ads.banner

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

open class d_2 {
    val calls = mutableListOf<String>()

    companion object {
        @JvmStatic fun c(target: d_2, data: ImpressionData) { target.calls += "impression:${data.rawData}" }
        @JvmStatic fun b(target: d_2, error: AdRequestError) { target.calls += "failed:${error.code}" }
    }
}
