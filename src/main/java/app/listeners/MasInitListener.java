/*
 * Starts ad loading once the ad library reports a successful start. It loads the app open ad,
 * attaches MainAppOpenAdListener to it, and loads an interstitial ad. If initialization fails,
 * nothing happens, so no ads are requested.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.ixbevex.Wallpaperforiphone14HD.MainActivity;
import com.yodo1.mas.Yodo1Mas;
import com.yodo1.mas.appopenad.Yodo1MasAppOpenAd;
import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.interstitial.Yodo1MasInterstitialAd;

public final class MasInitListener implements Yodo1Mas.InitListener {
    private final MainActivity activity;

    public MasInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMasInitFailed(@NonNull Yodo1MasError error) {
    }

    @Override
    public final void onMasInitSuccessful() {
        Yodo1MasAppOpenAd appOpenAd = Yodo1MasAppOpenAd.getInstance();
        appOpenAd.loadAd(activity);
        appOpenAd.setAdListener(new MainAppOpenAdListener(activity));
        // The interstitial is only loaded here and is not shown by this class.
        Yodo1MasInterstitialAd.getInstance().loadAd(activity);
    }
}
