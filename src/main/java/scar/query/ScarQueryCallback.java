/*
 * Passes the result of Google Mobile Ads query-info generation to a QuerySignalHandler, adding the
 * placement id on success.
 */
package scar.query;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import core.QuerySignalHandler;

public final class ScarQueryCallback extends QueryInfoGenerationCallback {
  public final String placementId;
  public final QuerySignalHandler signalCallback;

  public ScarQueryCallback(String placementId, QuerySignalHandler signalCallback) {
    this.placementId = placementId;
    this.signalCallback = signalCallback;
  }

  @Override
  public void onFailure(String error) {
    signalCallback.onFailure(error);
  }

  @Override
  public void onSuccess(QueryInfo queryInfo) {
    // The query string is passed on together with the full QueryInfo object.
    String getQuery = queryInfo.getQuery();
    signalCallback.onSuccess(placementId, getQuery, queryInfo);
  }
}
