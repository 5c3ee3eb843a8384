/*
 * Listens on the event bus for an init result message and forwards it to an InitListener. It then
 * unregisters itself, so it handles only the first message it receives.
 */
package events;

import ads.codes.AdEventCodes;
import eventbus.EventBus;
import eventbus.Subscribe;
import listener.InitListener;
import promo.launch.EventMessage;

public final class InitEventSubscriber {

    public InitListener initListener;

    @Subscribe
    public void onHandleEvent(EventMessage event) {

        if (initListener != null) {

            // Code 1 reports success, codes 2 and 3 report different init errors, and any other
            // code is ignored.
            int code = AdEventCodes.getEventCode(event.getCode());

            switch (code) {

                case 1:
                    initListener.onInitSuccess();
                    break;

                case 2:
                    initListener.onInitError("SDK init failed: No server result.");
                    break;

                case 3:
                    initListener.onInitError("SDK init failed: Validation exception.");
                    break;

                default:
                    break;
            }
        }

        // Runs even when no listener is set or the code is unknown.
        EventBus.getDefault().unregister(this);
    }
}
