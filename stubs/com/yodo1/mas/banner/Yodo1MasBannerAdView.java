// Stand-in for the Yodo1 MAS ad SDK's banner: a plain view; loadAd reports loaded on the main looper.
package com.yodo1.mas.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Yodo1MasBannerAdView extends FrameLayout {
    public Yodo1MasBannerAdSize adSize = Yodo1MasBannerAdSize.Banner;
    public Yodo1MasBannerAdListener listener;
    public boolean loaded;

    public Yodo1MasBannerAdView(Context context) {
        super(context);
    }

    public Yodo1MasBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(Yodo1MasBannerAdSize size) {
        adSize = size;
    }

    public void setAdListener(Yodo1MasBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        post(() -> {
            loaded = true;
            if (listener != null) listener.onBannerAdLoaded(this);
        });
    }
}
