/*
 * Turns AdEvents.Listener events into the matching MAX rewarded adapter callbacks and logs each
 * one under tag "b" after forwarding it. It mirrors the interstitial adapter one-for-one, with the
 * rewarded callbacks taking the place of the interstitial ones.
 */
package app.alsalor;

import android.util.Log;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;

import listeners.AdEvents;

public final class RewardedListenerAdapter implements AdEvents.Listener, AdEvents.RewardedListener {

    public final MaxRewardedAdapterListener listener;

    public RewardedListenerAdapter(MaxRewardedAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClosed() {
        listener.onRewardedAdHidden();
        Log.d("b", "onClosed");
    }

    @Override
    public void onOpened() {
        listener.onRewardedAdDisplayed();
        Log.d("b", "onOpened");
    }

    @Override
    public void onNoOffers() {
        // A no-offers event becomes a NO_FILL load failure, while onLoadFailed below sends
        // UNSPECIFIED.
        listener.onRewardedAdLoadFailed(MaxAdapterError.NO_FILL);
        Log.d("b", "onNoOffers");
    }

    @Override
    public void onReady() {
        listener.onRewardedAdLoaded();
        Log.d("b", "onReady");
    }

    @Override
    public void onLoadFailed() {
        listener.onRewardedAdLoadFailed(MaxAdapterError.UNSPECIFIED);
        Log.d("b", "onLoadFailed");
    }
}
