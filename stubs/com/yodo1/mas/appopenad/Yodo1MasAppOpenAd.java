// Stand-in for the Yodo1 MAS ad SDK's app-open ad (see FullscreenAd).
package com.yodo1.mas.appopenad;

import android.app.Activity;

import com.yodo1.mas.FullscreenAd;

/**
 * Only loaded and opened reach the listener here; the SDK also reports failures and closing.
 */
public class Yodo1MasAppOpenAd extends FullscreenAd {
    private static final Yodo1MasAppOpenAd INSTANCE = new Yodo1MasAppOpenAd();
    public Yodo1MasAppOpenAdListener listener;

    public static Yodo1MasAppOpenAd getInstance() {
        return INSTANCE;
    }

    public void setAdListener(Yodo1MasAppOpenAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(Activity activity) {
        load();
    }

    public void showAd(Activity activity) {
        show();
    }

    public void showAd(Activity activity, String placement) {
        show();
    }

    @Override
    protected void onLoaded() {
        if (listener != null) listener.onAppOpenAdLoaded(this);
    }

    @Override
    protected void onOpened() {
        if (listener != null) listener.onAppOpenAdOpened(this);
    }
}
