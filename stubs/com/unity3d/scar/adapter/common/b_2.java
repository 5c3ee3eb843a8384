// Stand-in for Unity Ads' SCAR ad error: a(meta) ad not loaded, b(meta) query info missing.
package com.unity3d.scar.adapter.common;

import scarad.AdMetadata;

public final class b_2 {
    public final String code;
    public final String message;

    public b_2(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public static b_2 a(AdMetadata meta) {
        return new b_2("AD_NOT_LOADED", "Cannot show ad that is not loaded for placement " + meta.placementId);
    }

    public static b_2 b(AdMetadata meta) {
        return new b_2("QUERY_NOT_FOUND", "Missing queryInfoMetadata for ad " + meta.placementId);
    }
}
