/*
 * Gives the banner ad view a listener whose five callbacks all do nothing, so the ad library's
 * load, open, close and failure events are received and dropped.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.yodo1.mas.banner.Yodo1MasBannerAdListener;
import com.yodo1.mas.banner.Yodo1MasBannerAdView;
import com.yodo1.mas.error.Yodo1MasError;

public final class BannerAdEmptyListener implements Yodo1MasBannerAdListener {
    @Override
    public final void onBannerAdClosed(Yodo1MasBannerAdView bannerView) {

    }

    /**
     * Load failures are ignored here, so nothing retries or falls back from this listener.
     */
    @Override
    public final void onBannerAdFailedToLoad(Yodo1MasBannerAdView bannerView, @NonNull Yodo1MasError error) {

    }

    @Override
    public final void onBannerAdFailedToOpen(Yodo1MasBannerAdView bannerView, @NonNull Yodo1MasError error) {

    }

    @Override
    public final void onBannerAdLoaded(Yodo1MasBannerAdView bannerView) {
    }

    @Override
    public final void onBannerAdOpened(Yodo1MasBannerAdView bannerView) {

    }
}
