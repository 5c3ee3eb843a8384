// Stand-in for ironSource's native ad: keeps the load errors it is told of.
package com.ironsource.mediationsdk.ads.nativead

import com.ironsource.mediationsdk.logger.IronSourceError

open class LevelPlayNativeAd {
    val errors = mutableListOf<IronSourceError>()
    companion object { @JvmStatic fun b(ad: LevelPlayNativeAd, error: IronSourceError) { ad.errors += error } }
}
