/*
 * Holds the state of one ad shown over an activity: a FrameLayout made for that activity as its
 * view, flags for showing, dismissed, pending and reward given, and the event codes reported so
 * far, kept in report order. Its methods only set or clear flags or append events.
 * AdControllerHolder wraps a controller so it can be passed on as an AdStateListener.
 */
package ads.core;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import ads.events.AdStateListener;
import ads.sdk.AdLauncher.AdType;

/**
 * Runs one ad for an activity: its view, its state and the events it reports.
 */
public final class AdController {
    public final Activity activity;
    public final View adView;
    public final List<Integer> reportedEvents = new ArrayList<>();
    public AdType adType;
    public AdControllerHolder holder;
    public boolean isHourlyMonetization;
    public boolean isShowing;
    public boolean rewardGiven;
    public boolean dismissed;
    public boolean pending;

    public AdController(Activity activity) {
        this.activity = activity;
        this.adView = new FrameLayout(activity);
    }

    public void onAdDismissed() {
        dismissed = true;
    }

    public void clearPending() {
        pending = false;
    }

    public void reportEvent(int event) {
        reportedEvents.add(event);
    }

    /** Hands a controller to whoever hears its session. */
    public static final class AdControllerHolder implements AdStateListener {
        public final AdController controller;

        public AdControllerHolder(AdController controller) {
            this.controller = controller;
        }
    }
}
