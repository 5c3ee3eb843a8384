// Stand-in for the IAB Open Measurement ad session: start and finish only change its state.
package com.iab.omid.library.kidoznet.adsession;

public class AdSession {
    public boolean started;
    public boolean finished;

    public void start() {
        started = true;
    }

    public void finish() {
        finished = true;
    }
}
