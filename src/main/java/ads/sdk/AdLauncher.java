package ads.sdk;

import android.app.Activity;

import ads.core.AdController;
import ads.core.AdEvents;

public final class AdLauncher extends AdEvents {

    /**
     *  specify ad format by given AdType
     * @param adType by which format it will launch, either AdType.INTERSTITIAL or AdType.REWARDED_VIDEO
     */
    public AdLauncher(Activity activity, AdType adType) {
        // Each launcher gets its own controller, stored in the inherited field, and hourly
        // monetization is always switched off.
        AdController controller = new AdController(activity);
        adController = controller;
        controller.adType = adType;
        controller.isHourlyMonetization = false;
    }
    public static final int DEFAULT_AD_TYPE = 0;
    public static enum AdType {
        INTERSTITIAL,
        REWARDED_VIDEO,
    }
}
