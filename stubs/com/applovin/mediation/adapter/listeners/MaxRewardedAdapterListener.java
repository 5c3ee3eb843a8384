// Stand-in for AppLovin MAX's rewarded adapter listener.
package com.applovin.mediation.adapter.listeners;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapterError;

/**
 * Lacks MAX's clicked and display-failed callbacks.
 */
public interface MaxRewardedAdapterListener {
    void onRewardedAdLoaded();

    void onRewardedAdLoadFailed(MaxAdapterError error);

    void onRewardedAdDisplayed();

    void onRewardedAdHidden();

    void onRewardedAdVideoStarted();

    void onUserRewarded(MaxReward reward);
}
