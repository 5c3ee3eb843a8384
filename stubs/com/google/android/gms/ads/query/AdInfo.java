// Stand-in for Google Mobile Ads' ad info: a query info with its ad string.
package com.google.android.gms.ads.query;

public class AdInfo {
    public final QueryInfo queryInfo;
    public final String adString;

    public AdInfo(QueryInfo queryInfo, String adString) {
        this.queryInfo = queryInfo;
        this.adString = adString;
    }
}
