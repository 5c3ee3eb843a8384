// Stand-in for Unity Ads' SCAR signals callback.
package com.unity3d.scar.adapter.common;

public interface a_2 {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
