// Stand-in for Unity Ads' SCAR interstitial handler: keeps the events it hears, in order.
package com.unity3d.services.ads.gmascar.handlers;

import java.util.ArrayList;
import java.util.List;

public class ScarInterstitialAdHandler {
    public final List<String> events = new ArrayList<>();

    public void onAdLoaded() {
        events.add("loaded");
    }

    public void onAdFailedToLoad(int code, String message) {
        events.add("failed " + code);
    }

    public void onAdOpened() {
        events.add("opened");
    }

    public void onAdClicked() {
        events.add("clicked");
    }

    public void onAdClosed() {
        events.add("closed");
    }
}
