/*
 * Adapts Google AdListener events to a ScarInterstitialAdHandler and notifies a replaceable load
 * callback when an ad loads. The single ForwardingAdListener is an inner class, so it reads the
 * outer handler and callback fields at the moment each event arrives.
 */
package app.scar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import scarad.LoadCallback;

public final class ScarInterstitialAdapterListener {

    public final ScarInterstitialAdHandler handler;
    public final ForwardingAdListener adListener;
    /**
     * This field can be set or replaced after the listener is attached, and it stays null until
     * setCallback is called.
     */
    public LoadCallback callback;

    public ScarInterstitialAdapterListener(ScarInterstitialAdHandler handler)
    {
        this.adListener = new ForwardingAdListener();
        this.handler = handler;
    }


    public ForwardingAdListener getAdListener() {
        return adListener;
    }

    public void setCallback(LoadCallback callback) {
        this.callback = callback;
    }


    public class ForwardingAdListener extends AdListener {
        @Override
        public void onAdLoaded() {
            handler.onAdLoaded();
            // The handler is always notified, but the callback only if one was set.
            if (callback != null)
                callback.onAdLoaded();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Only the handler learns of a failed load, receiving the numeric error code and the
            // error's text form.
            handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
        }

        @Override
        public void onAdOpened() {
            // Open, click and close events go only to the handler and never to the callback.
            handler.onAdOpened();
        }

        @Override
        public void onAdClicked() {
            handler.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            handler.onAdClosed();
        }
    }

}
