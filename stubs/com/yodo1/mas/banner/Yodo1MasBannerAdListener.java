// Stand-in for the Yodo1 MAS ad SDK's banner listener.
package com.yodo1.mas.banner;

import com.yodo1.mas.error.Yodo1MasError;

public interface Yodo1MasBannerAdListener {
    void onBannerAdLoaded(Yodo1MasBannerAdView bannerView);

    void onBannerAdFailedToLoad(Yodo1MasBannerAdView bannerView, Yodo1MasError error);

    void onBannerAdOpened(Yodo1MasBannerAdView bannerView);

    void onBannerAdFailedToOpen(Yodo1MasBannerAdView bannerView, Yodo1MasError error);

    void onBannerAdClosed(Yodo1MasBannerAdView bannerView);
}
