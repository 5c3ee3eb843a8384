// Stand-ins for Yandex Mobile Ads' impression data, request error and bidder token listener.
package com.yandex.mobile.ads.common

class ImpressionData(val rawData: String)

class AdRequestError(val code: Int, val description: String)

fun interface BidderTokenLoadListener {
    fun onBidderTokenLoaded(token: String)
}
