/*
 * Turns AdEvents.Listener events into the matching MAX interstitial adapter callbacks and logs
 * each one under tag "a" after forwarding it. The wrapped listener is set once in the constructor
 * and called on every event, so a null listener throws on the first event.
 */
package app.alsalor;

import android.util.Log;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;

import listeners.AdEvents;

public final class InterstitialListenerAdapter implements AdEvents.Listener {

    public final MaxInterstitialAdapterListener listener;

    public InterstitialListenerAdapter(MaxInterstitialAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClosed() {
        listener.onInterstitialAdHidden();
        Log.d("a", "onClosed");
    }

    @Override
    public void onOpened() {
        listener.onInterstitialAdDisplayed();
        Log.d("a", "onOpened");
    }

    @Override
    public void onNoOffers() {
        // No offers is reported as a NO_FILL load failure, which keeps it separate from the
        // UNSPECIFIED error that onLoadFailed sends.
        listener.onInterstitialAdLoadFailed(MaxAdapterError.NO_FILL);
        Log.d("a", "onNoOffers");
    }

    @Override
    public void onReady() {
        listener.onInterstitialAdLoaded();
        Log.d("a", "onReady");
    }

    @Override
    public void onLoadFailed() {
        listener.onInterstitialAdLoadFailed(MaxAdapterError.UNSPECIFIED);
        Log.d("a", "onLoadFailed");
    }
}
