/*
 * Produces SCAR signals by asking the Google Mobile Ads SDK to generate QueryInfo for an
 * interstitial or rewarded format. The result goes through ScarQueryCallback into a
 * QuerySignalHandler built from the signal callback, the gson object and the error collector.
 */
package scar.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.a_2;

import core.QuerySignalHandler;

import signals.SignalCollector;
import signals.SignalProvider;

/**
 * Provider class to generate signals from SCAR using the Google Mobile Ads SDK.
 *
 *
 */
public final class ScarSignalProvider extends SignalProvider {

  public final com.google.gson.c_2 gson;

  public ScarSignalProvider(com.google.gson.c_2 gson) {
    this.gson = gson;
  }


  /**
   * Generates QueryInfo used to show the GMA SDK SCAR.
   */
  @Override
  public void requestSignal(final Context context, String placementId,
                boolean isInterstitial,
                a_2 signalCallback, SignalCollector errorCallback) {

    // A default request with no extras or targeting.
    AdRequest adRequest = new AdRequest.Builder().build();
    // Any request that is not interstitial maps to rewarded; for example, isInterstitial false
    // gives AdFormat.REWARDED.
    AdFormat adFormat = isInterstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED;
    QueryInfo.generate(context, adFormat, adRequest, new ScarQueryCallback(placementId, new QuerySignalHandler(signalCallback, gson, errorCallback)));
  }

  @Override
  public void requestSignalWithoutPlacement(Context context,
                boolean isInterstitial,
                a_2 signalCallback, SignalCollector errorCallback) {
    // Without a placement id no query is generated, and the error text is handed to reportError
    // together with both callbacks.
    String error = "GMA v1950 - SCAR signal retrieval required a placementId";
    SignalProvider.reportError(error, signalCallback, errorCallback);
  }

}
