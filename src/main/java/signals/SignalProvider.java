/*
 * The base for providers that request bidding query signals, either for a placement or without
 * one, and report to the given callback and collector.
 */
package signals;

import android.content.Context;

import com.unity3d.scar.adapter.common.a_2;

/**
 * Requests the query signals an ad network needs to bid for a placement.
 */
public abstract class SignalProvider {

    public abstract void requestSignal(Context context, String placementId, boolean isInterstitial,
                                       a_2 signalCallback, SignalCollector errorCallback);

    public abstract void requestSignalWithoutPlacement(Context context, boolean isInterstitial,
                                                       a_2 signalCallback, SignalCollector errorCallback);

    public static void reportError(String error, a_2 signalCallback, SignalCollector errorCallback) {
        // The error is stored in the collector before the callback is told, so the callback
        // already finds it set.
        errorCallback.setError(error);
        signalCallback.onSignalsCollectionFailed(error);
    }
}
