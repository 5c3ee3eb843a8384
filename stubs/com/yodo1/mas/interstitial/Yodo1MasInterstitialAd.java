// Stand-in for the Yodo1 MAS ad SDK's interstitial ad (see FullscreenAd).
package com.yodo1.mas.interstitial;

import android.app.Activity;

import com.yodo1.mas.FullscreenAd;

/**
 * Only loaded and opened reach the listener here; the SDK also reports failures and closing.
 */
public class Yodo1MasInterstitialAd extends FullscreenAd {
    private static final Yodo1MasInterstitialAd INSTANCE = new Yodo1MasInterstitialAd();
    public Yodo1MasInterstitialAdListener listener;

    public static Yodo1MasInterstitialAd getInstance() {
        return INSTANCE;
    }

    public void setAdListener(Yodo1MasInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(Activity activity) {
        load();
    }

    public void showAd(Activity activity) {
        show();
    }

    @Override
    protected void onLoaded() {
        if (listener != null) listener.onInterstitialAdLoaded(this);
    }

    @Override
    protected void onOpened() {
        if (listener != null) listener.onInterstitialAdOpened(this);
    }
}
