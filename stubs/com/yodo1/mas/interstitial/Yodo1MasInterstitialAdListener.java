// Stand-in for the Yodo1 MAS ad SDK's interstitial ad listener.
package com.yodo1.mas.interstitial;

import com.yodo1.mas.error.Yodo1MasError;

public interface Yodo1MasInterstitialAdListener {
    void onInterstitialAdLoaded(Yodo1MasInterstitialAd ad);

    void onInterstitialAdFailedToLoad(Yodo1MasInterstitialAd ad, Yodo1MasError error);

    void onInterstitialAdOpened(Yodo1MasInterstitialAd ad);

    void onInterstitialAdFailedToOpen(Yodo1MasInterstitialAd ad, Yodo1MasError error);

    void onInterstitialAdClosed(Yodo1MasInterstitialAd ad);
}
