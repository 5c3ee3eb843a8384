/*
 * Holds one empty rewarded-ad load callback and one empty rewarded-ad callback, created together
 * in the constructor and exposed as final fields.
 */
package app.scar;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class ScarRewardedCallbacks {

    public final RewardedLoadCallback loadCallback;
    public final RewardedCallback callback;

    public ScarRewardedCallbacks()
    {
        this.loadCallback = new RewardedLoadCallback();
        this.callback = new RewardedCallback();
    }


    /**
     * Neither subclass overrides anything, so it keeps the base class's behaviour for every event.
     */
    public final class RewardedCallback extends RewardedAdCallback {
    }

    public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    }

}
