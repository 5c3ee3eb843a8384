/*
 * Receives EventMessage posts from the default EventBus and turns those tagged with this handler's
 * session id into callbacks. The constructor registers the instance, so the handler listens from
 * creation on. Each event code is mapped through AdEventCodes.getType. Type 10 tears down the
 * showing ad through the controller behind eventListener, types 14 to 18 go to closeListener, and
 * types 19 and 20 go to the wrapped rewarded listener. The three listener fields are public and
 * may be null, and each branch checks its own listener, so one event can reach several of them.
 */
package ads.events;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import ads.codes.AdEventCodes;
import ads.core.AdController;
import ads.core.AdController.AdControllerHolder;
import ads.core.AdEvents.AdEventListener;
import listeners.AdEvents.RewardedListener;
import ads.sdk.AdLauncher.AdType;
import app.alsalor.RewardedListenerAdapter;
import promo.launch.EventMessage;
import eventbus.EventBus;
import eventbus.Subscribe;
import sdk.util.AdPlacement;
import sdk.util.ScopedPrefsCleaner;
import ui.animation.AnimationHelper;

public final class AdEventHandler {

    /**
     * Random per-instance id; a sender must put this value in the message action for this handler
     * to react.
     */
    public final SessionId session = new SessionId();
    public AdStateListener eventListener;
    public AdEventListener closeListener;
    public RewardedListener rewardListener;

    public AdEventHandler() {
        // Registration is skipped when this instance is already registered with the default bus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onHandleEvent(EventMessage message) {
        String action = message.action;
        // Only events addressed to this handler's session are handled
        if (!TextUtils.isEmpty(action) && action.equals(this.session.sessionId)) {
            AdStateListener state = this.eventListener;
            int eventCode = message.eventCode;
            // Type 10 is the dismissal path; it needs eventListener to be an AdControllerHolder,
            // because the cast below fails with a ClassCastException otherwise.
            if (state != null && AdEventCodes.getType(eventCode) == 10) {
                AdController controller = ((AdControllerHolder) this.eventListener).controller;
                controller.onAdDismissed();
                controller.clearPending();

                AdControllerHolder holder = controller.holder;
                if (holder != null) {
                    AdController holderController = holder.controller;
                    // If no reward was recorded before dismissal, event 16 is reported through the
                    // holder's controller.
                    if (!holderController.rewardGiven) {
                        holderController.reportEvent(16);
                    }
                    // Clears the showing flag before the scoped data is cleared; the second
                    // argument chosen below depends on whether the ad was a rewarded video.
                    holderController.isShowing = false;

                    AdType adType = holderController.adType;
                    Activity activity = holderController.activity;

                    if (adType == AdType.REWARDED_VIDEO) {
                        ScopedPrefsCleaner.clearScopedCookies(activity, androidx.appcompat.view.menu.a_2.b(8), AdPlacement.WIDGET);
                    } else {
                        ScopedPrefsCleaner.clearScopedCookies(activity, androidx.appcompat.view.menu.a_2.b(6), AdPlacement.WIDGET);
                    }
                }

                // Move the ad view back into the activity's content with zero size
                ViewGroup parent = (ViewGroup) controller.adView.getParent();
                // Detach first, because adding a view that still has a parent throws
                // IllegalStateException.
                if (parent != null) {
                    parent.removeView(controller.adView);
                }

                // Zero-by-zero params keep the re-added view attached to the activity but give it
                // no space on screen.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(0, 0);
                controller.activity.addContentView(controller.adView, params);
            }

            if (this.closeListener != null) {
                // Types outside 14 to 18 are ignored by this switch.
                switch (AdEventCodes.getType(eventCode)) {
                    case 14:
                        this.closeListener.onAdShown();
                        break;
                    case 15:
                        this.closeListener.onClosed();
                        break;
                    case 16:
                        this.closeListener.onAdCompleted();
                        break;
                    case 17:
                        this.closeListener.onAdFailed();
                        break;
                    case 18:
                        this.closeListener.onAdClicked();
                        break;
                }
            }

            if (this.rewardListener != null) {
                int type = AdEventCodes.getType(eventCode);
                // Type 19 rewards the user and passes a new AnimationHelper as the reward
                // argument, type 20 reports that the video started, and other types do nothing;
                // both casts require a RewardedListenerAdapter.
                if (type != 19) {
                    if (type == 20) {
                        ((RewardedListenerAdapter) this.rewardListener).listener.onRewardedAdVideoStarted();
                        Log.d("b", "onRewardedStarted");
                    }
                } else {
                    ((RewardedListenerAdapter) this.rewardListener).listener.onUserRewarded(new AnimationHelper());
                    Log.d("b", "onRewardReceived");
                }
            }
        }
    }
}
