/*
 * Drives the app open ad for MainActivity. The ad is shown on its first successful load only, and
 * each close requests a new load. The activity's initialized flag is the shared state that keeps
 * later loads from being shown.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.ixbevex.Wallpaperforiphone14HD.MainActivity;
import com.yodo1.mas.appopenad.Yodo1MasAppOpenAd;
import com.yodo1.mas.appopenad.Yodo1MasAppOpenAdListener;
import com.yodo1.mas.error.Yodo1MasError;

public final class MainAppOpenAdListener implements Yodo1MasAppOpenAdListener {
    private final MainActivity activity;

    public MainAppOpenAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAppOpenAdClosed(Yodo1MasAppOpenAd yodo1MasAppOpenAd) {
        // Reloading after a close makes onAppOpenAdLoaded fire again, where the initialized check
        // stops a second display.
        yodo1MasAppOpenAd.loadAd(activity);
    }

    /**
     * Load failures and open failures are both ignored, with no retry.
     */
    @Override
    public final void onAppOpenAdFailedToLoad(Yodo1MasAppOpenAd appOpenAd, @NonNull Yodo1MasError error) {
    }

    @Override
    public final void onAppOpenAdFailedToOpen(Yodo1MasAppOpenAd appOpenAd, @NonNull Yodo1MasError error) {
    }

    @Override
    public final void onAppOpenAdLoaded(Yodo1MasAppOpenAd appOpenAd) {
        // Show the app open ad only once
        if (!activity.initialized) {
            appOpenAd.showAd(activity);
            activity.initialized = true;
        }
    }

    @Override
    public final void onAppOpenAdOpened(Yodo1MasAppOpenAd appOpenAd) {

    }
}
