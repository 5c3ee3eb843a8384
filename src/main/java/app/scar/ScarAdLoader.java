/*
 * Builds a Google ad request from a query token and an ad string, then leaves the actual loading
 * and showing to subclasses through loadAd and show. If there is no query token, no request is
 * made and an error built from the metadata goes to the handler instead.
 */
package app.scar;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.b_2;
import com.unity3d.scar.adapter.common.d_2;

import scarad.AdMetadata;
import scarad.LoadCallback;
import scarad.ShowableAd;

public abstract class ScarAdLoader implements ShowableAd {
    public final Context context;
    public final d_2 handler;
    public final QueryInfo queryInfo;
    public final AdMetadata config;

    public ScarAdLoader(
            Context context,
            AdMetadata config,
            QueryInfo queryInfo,
            d_2 handler) {
        this.context = context;
        this.config = config;
        this.queryInfo = queryInfo;
        this.handler = handler;
    }

    /**
     * load is the entry point and loadAd is only called from here, once a request exists. The
     * callback is passed through without being used in this class.
     */
    public final void load(LoadCallback callback) {
        if (queryInfo != null){
            AdInfo adInfo = new AdInfo(queryInfo, config.getAdString());
            AdRequest request = new AdRequest.Builder().setAdInfo(adInfo).build();
            loadAd(request, callback);
        }
        else {
            // This branch never calls the callback. Only the handler hears about the missing query
            // info.
            b_2 error = b_2.b(config);
            handler.handleError(error);
        }
    }

    public abstract void loadAd(AdRequest adRequest, LoadCallback callback);
}
