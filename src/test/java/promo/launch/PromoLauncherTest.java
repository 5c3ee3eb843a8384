/*
 * Drives PromoLauncher.launchPromotedContent and the password callbacks on a Robolectric activity,
 * checking which started intent or WebPlayer each PromoType produces. Launches are throttled
 * through the static lastLaunchTimeMs, so both setUp and the launch helper set it to zero, while
 * WebPlayer.lastShown records the newest player. When the parental lock preference is on, a sum
 * prompt in an AlertDialog must be answered first. The answer helper solves that sum from the
 * dialog text.
 */
package promo.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorlebex.sdk.api.players.web_player.WebPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import adserver.AdServer;
import api.ApiSettings;
import events.EventManager;
import host.LaunchHost;
import password.PasswordPrompt;
import player.PlayerType;
import promodata.PromoAppInfo;
import types.PromoType;

@RunWith(RobolectricTestRunner.class)
public class PromoLauncherTest {
    private Activity activity;
    private AdServer server;

    @Before
    public void setUp() throws Exception {
        server = new AdServer();
        ApiSettings.serverUrl = server.url();
        // The shadow of this plain activity records the intents that launches start, read back
        // through getNextStartedActivity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Static state is reset so that no manager, player or launch time carries over from an
        // earlier test.
        EventManager.instance = null;
        WebPlayer.lastShown = null;
        PromoLauncher.lastLaunchTimeMs = 0;
    }

    @After
    public void stopServer() {
        server.close();
    }

    private static PromoAppInfo promo(PromoType type, boolean promoted, String url) {
        PromoAppInfo app = new PromoAppInfo();
        app.contentType = type;
        app.isPromoted = promoted;
        app.packageName = "com.game";
        app.name = "Game";
        app.url = url;
        return app;
    }

    private Intent launch(PromoType type, boolean promoted, String url) {
        // Zeroing the last launch time lets back-to-back calls get past the launch window.
        PromoLauncher.lastLaunchTimeMs = 0;
        PromoLauncher.launchPromotedContent(activity, promo(type, promoted, url), "w", "s", 0, true, null);
        // Gives null when no activity was started, as when a WebPlayer or the password prompt is
        // shown instead.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void lock(boolean on) {
        activity.getSharedPreferences("SDK_SHARED_PREFERENCES_FILE_NAME", Context.MODE_PRIVATE).edit()
                .putBoolean("PARENTAL_LOCK_ACTIVE_KEY_BOOLEAN", on).commit();
    }

    @Test
    public void eachContentTypeOpensItsTarget() {
        // With no URL, the store link is built from packageName.
        assertEquals("market://details?id=com.game", launch(PromoType.GOOGLE_PLAY_APPLICATION, false, null).getDataString());
        // The Play web address is rewritten to the market scheme and keeps its query string.
        assertEquals("market://details?id=com.game&ref=x",
                launch(PromoType.PROMOTED_PLAY_APPLICATION, true, "https://play.google.com/store/apps/details?id=com.game&ref=x").getDataString());
        assertEquals("https://site.example/x", launch(PromoType.EXTERNAL_URL, false, "https://site.example/x").getDataString());
        String[][] players = {{"ONLINE_GAME", "ONLINE_GAME"}, {"URL", "WEB_BROWSER"}, {"HTML_PLAYBACK", "HTML_PLAYBACK"}, {"ROVIO", "ROVIO"}};
        for (String[] pair : players) {
            // Web-player types start no activity, and each shows the PlayerType paired with it;
            // URL maps to WEB_BROWSER.
            assertNull(launch(PromoType.valueOf(pair[0]), false, "https://site.example"));
            assertEquals(PlayerType.valueOf(pair[1]), WebPlayer.lastShown.playerType);
            assertTrue(WebPlayer.lastShown.isShowing());
        }
    }

    @Test
    public void launchesWithinTheWindowAreIgnoredAndTheTargetIsReset() {
        LaunchHost host = new LaunchHost();
        LaunchHost.LoadCallback target = host.new LoadCallback();
        PromoLauncher.launchPromotedContent(activity, promo(PromoType.ROVIO, false, null), "w", "s", 0, true, target);
        WebPlayer first = WebPlayer.lastShown;
        // The second call falls inside the launch window and is ignored, so no new player appears.
        PromoLauncher.launchPromotedContent(activity, promo(PromoType.ROVIO, false, null), "w", "s", 0, true, target);
        assertSame(first, WebPlayer.lastShown);
        host.state.ready = false;
        // Idling in two steps pins the moment the callback's ready flag turns true again: after
        // 2.9 s it is still false, and by 3.1 s it is true.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertFalse(host.state.ready);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(host.state.ready);
    }

    @Test
    public void promotedPlayAppOpensTheExternalLinkPlayerUntilItsTimeout() {
        // Opened directly, a promoted Play app gets an EXTERNAL_LINK player that does not use the
        // in-app browser, and it closes itself between 7.9 s and 8.1 s.
        PromoLauncher.openInWebPlayer(activity, promo(PromoType.PROMOTED_PLAY_APPLICATION, true, "https://x"), "w", "s", true);
        WebPlayer player = WebPlayer.lastShown;
        assertEquals(PlayerType.EXTERNAL_LINK, player.playerType);
        assertFalse(player.openInAppBrowser);
        ShadowLooper.idleMainLooper(7900, TimeUnit.MILLISECONDS);
        assertTrue(player.isShowing());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertFalse(player.isShowing());
    }

    /** Answers the parental prompt, rightly or not, with OK. */
    private void answer(boolean right) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Keeps only digits and '+' and splits on '+', so text holding "3 + 4" yields ["3", "4"]
        // and a total of 7; this needs exactly two numbers in the message.
        String[] sum = shadowOf(dialog).getMessage().toString().replaceAll("[^0-9+]", "").split("\\+");
        int total = Integer.parseInt(sum[0]) + Integer.parseInt(sum[1]);
        ((EditText) shadowOf(dialog).getView()).setText(String.valueOf(right ? total : total + 1));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's result callback run before the test checks what started.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void parentalLockAsksFirstAndOnlyARightAnswerOpens() {
        assertFalse(PasswordPrompt.isPasswordEnabled(activity));
        lock(true);
        assertTrue(PasswordPrompt.isPasswordEnabled(activity));
        // With the lock on, the launch shows only the prompt, so no activity starts yet.
        assertNull(launch(PromoType.GOOGLE_PLAY_APPLICATION, false, null));
        answer(false);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(launch(PromoType.EXTERNAL_URL, true, "https://site.example/p"));
        answer(true);
        // The right answer opens the pending external URL.
        assertEquals("https://site.example/p", shadowOf(activity).getNextStartedActivity().getDataString());

        boolean[] dismissed = {false};
        PasswordPrompt.show(activity, true, 0.5f, 0.5f, new PasswordPrompt.PasswordResultListener() {
            @Override public void onDismissed() { dismissed[0] = true; }
            @Override public void onResult(boolean result) { throw new AssertionError(); }
        }).dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(dismissed[0]);
    }

    @Test
    public void passwordCallbacksOpenOnSuccessOrSkipOnly() {
        PromoAppInfo app = promo(PromoType.PROMOTED_PLAY_APPLICATION, true, "market://details?id=com.game");
        // A false password result opens nothing for any of the three callbacks.
        new GooglePlayCallback(activity, app, "w", "s", 0).onPasswordResult(false);
        new ExternalUrlCallback(activity, app, "w", "s", 0).onPasswordResult(false);
        new PromotedAppCallback(activity, app, "w", "s", 0, true).onPasswordResult(false);
        assertNull(shadowOf(activity).getNextStartedActivity());
        new GooglePlayCallback(activity, app, "w", "s", 0).onPasswordSkipped();
        // A skipped prompt or a true result opens the app's market address.
        assertEquals("market://details?id=com.game", shadowOf(activity).getNextStartedActivity().getDataString());
        new ExternalUrlCallback(activity, app, "w", "s", 0).onPasswordResult(true);
        assertEquals("market://details?id=com.game", shadowOf(activity).getNextStartedActivity().getDataString());
        new PromotedAppCallback(activity, app, "w", "s", 0, true).onPasswordSkipped();
        assertEquals("market://details?id=com.game", shadowOf(activity).getNextStartedActivity().getDataString());
        // A web address that is not a store page opens in the web player.
        new PromotedAppCallback(activity, promo(PromoType.URL, true, "https://site.example"), "w", "s", 0, true).onPasswordResult(true);
        assertEquals(PlayerType.WEB_BROWSER, WebPlayer.lastShown.playerType);
    }
}
