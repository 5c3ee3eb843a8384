// Stand-in for Yandex Mobile Ads' video ad.
package com.yandex.mobile.ads.video.playback.model

class VideoAd(val id: String)
