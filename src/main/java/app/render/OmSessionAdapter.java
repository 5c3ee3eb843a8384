/*
 * Guards an OM session so that start and finish each reach the delegate at most once, and only in
 * that order. An integer state moves from 1 to 2 on start and from 2 to 3 on finish. Calls made
 * out of order are logged and dropped.
 */
package app.render;

import sdk.util.SdkLog;

public final class OmSessionAdapter implements OmSessionControl {

  public final OmSessionControl delegate;
  /**
   * Wrap your {@link NativeOmSession} in an adapter, to make sure you never open or close a session twice
   *
   * @param delegate
   *          The {@link NativeOmSession} implementation you use
   */
  public OmSessionAdapter(NativeOmSession delegate) {
    this.delegate = delegate;
  }

  // 1 = not started, 2 = started, 3 = finished
  public int sessionState = 1;

  @Override
  public void start() {
    // A repeated start, or a start after finish, is logged as a warning and ignored.
    if (sessionState == 1) {
      SdkLog.logDebugTagged("f", "OMSDK implementation: OMSessionAdapter.start() invoked");
      delegate.start();
      SdkLog.logDebugTagged("f", "OMSDK implementation: OMSessionAdapter.start() complete");
      // The state is set only after delegate.start returns, so an exception there leaves it at 1
      // and a later start tries again.
      sessionState = 2;
    } else {
      SdkLog
              .logWarningTagged(
                      "f",
                      "OMSDK implementation: OMSessionAdapter.start() is called, while session state is "
                              + ViewHelper.getStateName(sessionState) + ", ignoring");
    }
  }

  @Override
  public void finish() {
    // A finish before start keeps the state at 1, so a later start still goes through.
    if (sessionState == 2) {
      SdkLog.logDebugTagged("f", "OMSDK implementation: OMSessionAdapter.finish() invoked");
      delegate.finish();
      SdkLog.logDebugTagged("f", "OMSDK implementation: OMSessionAdapter.finish() complete");
      sessionState = 3;
    } else {
      SdkLog
              .logDebugTagged("f",
                      "OMSDK implementation: OMSessionAdapter.finish() is called, while session state is "
                              + ViewHelper.getStateName(sessionState) + ", ignoring");
    }
  }
}
