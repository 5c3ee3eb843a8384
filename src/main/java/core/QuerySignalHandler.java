/*
 * Receives the outcome of one query signal request. On success it stores the query under its
 * placement and then hands it to the callback; on failure SignalProvider.reportError records the
 * error and notifies the callback.
 */
package core;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.a_2;

import signals.SignalCollector;
import signals.SignalProvider;

/**
 * Collects a generated query signal for its placement and passes it on, or reports the error.
 */
public final class QuerySignalHandler {
    public final a_2 signalCallback;
    public final com.google.gson.c_2 gson;
    public final SignalCollector collector;

    public QuerySignalHandler(a_2 signalCallback, com.google.gson.c_2 gson, SignalCollector collector) {
        this.signalCallback = signalCallback;
        this.gson = gson;
        this.collector = collector;
    }

    public void onSuccess(String placementId, String query, QueryInfo queryInfo) {
        // Stored before the callback fires, so a callback that reads the collector already finds
        // this placement.
        collector.put(placementId, query);
        signalCallback.onSignalsCollected(query);
    }

    public void onFailure(String error) {
        SignalProvider.reportError(error, signalCallback, collector);
    }
}
