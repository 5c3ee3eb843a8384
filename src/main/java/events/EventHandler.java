package events;

import android.os.Looper;
import android.os.Message;

import sdk.util.DimensionUtils;

// A looper-bound handler, used only to post runnables.
public final class EventHandler extends DimensionUtils.LooperHandler {

    /**
     * Runnables posted here run on this looper's thread. EventManager always passes the main
     * looper.
     */
    public EventHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {

        // Messages are ignored.
    }
}
