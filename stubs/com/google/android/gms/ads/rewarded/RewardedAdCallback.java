// Stand-in for Google Mobile Ads' rewarded ad callback.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
}
