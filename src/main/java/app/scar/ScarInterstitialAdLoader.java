/*
 * Loads and shows a Google interstitial for a SCAR placement. The ad is created and given its unit
 * id once in the constructor, load events go through a ScarInterstitialAdapterListener to the
 * signals handler and the load callback, and show either displays the loaded ad or reports an
 * error.
 */
package app.scar;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.b_2;
import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import scarad.AdMetadata;
import scarad.LoadCallback;

public final class ScarInterstitialAdLoader extends ScarAdLoader{

    public final InterstitialAd interstitialAd;
    public final ScarInterstitialAdapterListener listenerAdapter;

    public ScarInterstitialAdLoader(Context context,
                                    QueryInfo queryInfo,
                                    AdMetadata config,
                                    d_2 handler,
                                    ScarInterstitialAdHandler signalsHandler) {
        super(context, config, queryInfo, handler);
        // One InterstitialAd is created per loader and reused for every load and show on it.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(config.getAdUnitId());
        listenerAdapter = new ScarInterstitialAdapterListener(signalsHandler);

    }

    @Override
    public void loadAd(AdRequest adRequest, LoadCallback callback) {
        // The listener and callback are attached before loadAd, so an immediate load result still
        // reaches them. A new callback replaces the earlier one.
        interstitialAd.setAdListener(listenerAdapter.getAdListener());
        listenerAdapter.setCallback(callback);
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void show(Activity activity) {
        // Showing before the ad has finished loading does not throw. It sends the error built from
        // the metadata to the handler instead.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            b_2 error = b_2.a(config);
            handler.handleError(error);
        }
    }
}
