// Stand-in for AppLovin's ad.
package com.applovin.sdk

interface AppLovinAd {
    fun getAdIdNumber(): Long
}
