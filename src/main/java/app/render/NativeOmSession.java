/*
 * Forwards start and finish straight to a wrapped OMID AdSession, with no checks on its state.
 */
package app.render;

import com.iab.omid.library.kidoznet.adsession.AdSession;

public final class NativeOmSession implements OmSessionControl {
  public final AdSession adSession;

  public NativeOmSession(AdSession adSession) {
    this.adSession = adSession;
  }


  @Override
  public void finish() {
    adSession.finish();
  }

  @Override
  public void start() {
    adSession.start();
  }
}
