/*
 * Robolectric test that sends EventBus messages to an AdEventHandler and checks which listener or
 * AdController change each message code produces. The handler is expected to register itself on
 * the default bus when constructed and to react only to messages carrying its own session id.
 * Codes 15 to 21 go to the close and reward listeners, and code 11 is a dismissal that resets
 * controller state. The handler is unregistered at the end so later tests on the shared default
 * bus don't receive its events.
 */
package ads.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ads.core.AdController;
import ads.core.AdEvents;
import ads.sdk.AdLauncher;
import app.alsalor.RewardedListenerAdapter;
import eventbus.EventBus;
import promo.launch.EventMessage;

@RunWith(RobolectricTestRunner.class)
public class AdEventHandlerTest {

    @Test
    public void messagesOfTheOwnSessionReachControllerAndListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLauncher launcher = new AdLauncher(activity, AdLauncher.AdType.INTERSTITIAL);
        AdController controller = launcher.adController;
        assertSame(activity, controller.activity);
        assertFalse(controller.isHourlyMonetization);
        controller.holder = new AdController.AdControllerHolder(controller);
        controller.isShowing = true;
        // Seeds a preference so the dismissal check can show that it gets cleared.
        activity.getSharedPreferences("scope6widget", Context.MODE_PRIVATE).edit().putInt("k", 1).commit();

        List<String> calls = new ArrayList<>();
        AdEventHandler handler = new AdEventHandler();
        assertTrue(EventBus.getDefault().isRegistered(handler));
        handler.eventListener = controller.holder;
        handler.closeListener = new AdEvents.AdEventListener() {
            @Override public void onAdShown() { calls.add("shown"); }
            @Override public void onClosed() { calls.add("closed"); }
            @Override public void onAdCompleted() { calls.add("completed"); }
            @Override public void onAdFailed() { calls.add("failed"); }
            @Override public void onAdClicked() { calls.add("clicked"); }
        };
        handler.rewardListener = new RewardedListenerAdapter(new MaxRewardedAdapterListener() {
            @Override public void onRewardedAdLoaded() { }
            @Override public void onRewardedAdLoadFailed(MaxAdapterError error) { }
            @Override public void onRewardedAdDisplayed() { }
            @Override public void onRewardedAdHidden() { }
            @Override public void onRewardedAdVideoStarted() { calls.add("started"); }
            @Override public void onUserRewarded(MaxReward reward) { calls.add("rewarded " + reward.getAmount()); }
        });

        // Messages must carry this id to be handled.
        String session = handler.session.sessionId;
        // Code 16 under a foreign session id must produce no callback at all.
        EventBus.getDefault().post(new EventMessage(16, "other session"));
        assertTrue(calls.isEmpty());
        // Codes 15 to 21 map in order to shown, closed, completed, failed, clicked, rewarded and
        // video started, each adding exactly one call; the reward arrives with amount 1.
        for (int code = 15; code <= 21; code++) {
            EventBus.getDefault().post(new EventMessage(code, session));
        }
        assertEquals(List.of("shown", "closed", "completed", "failed", "clicked", "rewarded 1", "started"), calls);

        // Code 11 is expected to dismiss the controller, leave reportedEvents holding just 16,
        // clear isShowing, wipe the seeded preference and keep the ad view attached under the
        // activity's content view.
        EventBus.getDefault().post(new EventMessage(11, session));
        assertTrue(controller.dismissed);
        assertEquals(List.of(16), controller.reportedEvents);
        assertFalse(controller.isShowing);
        assertFalse(activity.getSharedPreferences("scope6widget", Context.MODE_PRIVATE).contains("k"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(content, controller.adView.getParent());
        EventBus.getDefault().unregister(handler);
    }
}
