/*
 * Main-looper handler that PromoLauncher uses only to post delayed runnables; handleMessage
 * ignores every message.
 */
package promo.launch;

import android.os.Looper;
import android.os.Message;

import threading.Handlers;

public final class PromoLaunchHandler extends Handlers.LooperHandler {

    public PromoLaunchHandler(Looper looper)
    {
        super(looper);
    }

    @Override
    public void handleMessage(Message message)
    {

    }
}
