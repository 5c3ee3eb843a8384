/*
 * Tests the adapters that turn ad SDK callbacks into the app's own listener calls, the fullscreen
 * presenter and chrome client for an embedded web view, the interstitial loader and its error
 * reports, signal collection per ad format, and an OM session wrapper that tracks start and
 * finish. Every test uses an activity built and set up when the test instance is created, which
 * supplies the window, the views and the main looper the loader depends on. Each test drives its
 * subject through a series of calls and then asserts the recorded callbacks, view and window
 * state, or error codes.
 */
package app.scar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.dorlebex.sdk.api.players.web_player.DorlebexWebView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.query.QueryInfo;
import com.iab.omid.library.kidoznet.adsession.AdSession;
import com.unity3d.scar.adapter.common.a_2;
import com.unity3d.scar.adapter.common.b_2;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.alsalor.InterstitialListenerAdapter;
import app.dorlebex.DorlebexFullscreenPresenter;
import app.dorlebex.DorlebexWebChromeClient;
import app.dorlebex.FullscreenListener;
import app.render.NativeOmSession;
import app.render.OmSessionAdapter;
import scar.query.ScarQueryCallback;
import scar.query.ScarSignalProvider;
import scarad.AdMetadata;
import sdk.util.SdkLog;
import signals.SignalCollector;

@RunWith(RobolectricTestRunner.class)
public class AdAdaptersTest {
    /**
     * JUnit creates a new instance of the test class for each test, so every test gets its own
     * freshly set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void maxListenerMapping() {
        List<String> calls = new ArrayList<>();
        InterstitialListenerAdapter adapter = new InterstitialListenerAdapter(new MaxInterstitialAdapterListener() {
            @Override public void onInterstitialAdLoaded() { calls.add("loaded"); }
            @Override public void onInterstitialAdLoadFailed(MaxAdapterError error) { calls.add("failed " + error.code); }
            @Override public void onInterstitialAdDisplayed() { calls.add("displayed"); }
            @Override public void onInterstitialAdHidden() { calls.add("hidden"); }
        });
        adapter.onReady();
        adapter.onOpened();
        adapter.onClosed();
        adapter.onNoOffers();
        adapter.onLoadFailed();
        // onReady maps to loaded, onOpened to displayed and onClosed to hidden; no offers is
        // reported as a load failure with code 204, and any other load failure with -1.
        assertEquals(List.of("loaded", "displayed", "hidden", "failed 204", "failed -1"), calls);
    }

    @Test
    public void dorlebexPresenterShowsThePagesFullscreenViewAndChromeClientPosterAndLog() {
        RelativeLayout layout = new RelativeLayout(activity);
        DorlebexWebView webView = new DorlebexWebView(activity);
        DorlebexFullscreenPresenter presenter = new DorlebexFullscreenPresenter(layout, new FrameLayout(activity),
                webView, activity.getWindow());
        assertTrue(presenter.fullscreenCallback instanceof FullscreenListener);
        FrameLayout video = new FrameLayout(activity);
        int[] hidden = {0};
        // Showing a custom view adds it to the layout at full width, hides the web view and sets
        // the fullscreen and keep-screen-on window flags; the lambda is the hide callback, counted
        // in hidden.
        presenter.onShowCustomView(video, () -> hidden[0]++);
        assertSame(layout, video.getParent());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, video.getLayoutParams().width);
        assertEquals(View.GONE, webView.getVisibility());
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // Hiding undoes each step: the view is detached, the web view is made visible again, both
        // flags are cleared, system UI visibility is reset to 0, and the callback runs once.
        presenter.onHideCustomView();
        assertNull(video.getParent());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(1, hidden[0]);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility());
        // A second hide, with no view showing, changes nothing.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        presenter.onHideCustomView();
        assertEquals(1, hidden[0]);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        DorlebexWebChromeClient client = new DorlebexWebChromeClient();
        Bitmap poster = client.getDefaultVideoPoster();
        // The default poster is a bitmap 10 pixels wide.
        assertEquals(10, poster.getWidth());
        // The progress message is expected in the log while the static flag is on; it is switched
        // off right after so it does not stay set for other tests.
        SdkLog.enabled = true;
        client.onProgressChanged(new WebView(activity), 40);
        SdkLog.enabled = false;
        assertTrue(ShadowLog.getLogsForTag("[EXAMPLE SDK]").get(0).msg.contains("newProgress = 40"));
    }

    @Test
    public void scarLoadsShowsAndReportsErrors() {
        List<b_2> errors = new ArrayList<>();
        ScarInterstitialAdHandler events = new ScarInterstitialAdHandler();
        AdMetadata meta = new AdMetadata("placement", "unit", "ad string");
        // errors::add collects each error report, and events records the names of the ad lifecycle
        // steps asserted at the end.
        ScarInterstitialAdLoader loader = new ScarInterstitialAdLoader(activity, new QueryInfo("q"), meta, errors::add, events);
        assertEquals("unit", loader.interstitialAd.adUnitId);
        // Showing before any load reports AD_NOT_LOADED instead of showing an ad.
        loader.show(activity);
        assertEquals("AD_NOT_LOADED", errors.get(0).code);
        boolean[] loaded = {false};
        // load builds the request from the metadata's ad string; the load callback is expected to
        // have run only after queued main-looper tasks are idled.
        loader.load(() -> loaded[0] = true);
        assertEquals("ad string", loader.interstitialAd.request.adInfo.adString);
        ShadowLooper.idleMainLooper();
        assertTrue(loaded[0]);
        loader.show(activity);
        // These calls go straight to the listener adapter's ad listener, whose events are recorded
        // as failed plus the error code, clicked and closed.
        loader.listenerAdapter.getAdListener().onAdFailedToLoad(new LoadAdError(3, "no fill"));
        loader.listenerAdapter.getAdListener().onAdClicked();
        loader.listenerAdapter.getAdListener().onAdClosed();
        // The show after a successful load adds opened between loaded and the failure with code 3.
        assertEquals(List.of("loaded", "opened", "failed 3", "clicked", "closed"), events.events);

        // A loader built without query info reports QUERY_NOT_FOUND from load, as the second
        // error.
        new ScarInterstitialAdLoader(activity, null, meta, errors::add, events).load(() -> { });
        assertEquals("QUERY_NOT_FOUND", errors.get(1).code);
    }

    @Test
    public void scarSignalsPerFormatOrError() {
        List<String> signals = new ArrayList<>();
        a_2 callback = new a_2() {
            @Override public void onSignalsCollected(String s) { signals.add(s); }
            @Override public void onSignalsCollectionFailed(String error) { signals.add("error: " + error); }
        };
        SignalCollector collector = new SignalCollector();
        ScarSignalProvider provider = new ScarSignalProvider(new com.google.gson.c_2("gson"));
        // Each signal is stored in the collector under its placement with a prefix chosen by the
        // flag: true gives interstitial, false gives rewarded.
        provider.requestSignal(activity, "inter", true, callback, collector);
        provider.requestSignal(activity, "reward", false, callback, collector);
        assertTrue(collector.signals.get("inter").startsWith("interstitial:"));
        assertTrue(collector.signals.get("reward").startsWith("rewarded:"));
        // Each collected signal also goes to the callback, in the order of the requests.
        assertEquals(List.of(collector.signals.get("inter"), collector.signals.get("reward")), signals);

        // Without a placement the provider stores an error in the collector instead of a signal.
        provider.requestSignalWithoutPlacement(activity, true, callback, collector);
        assertEquals("GMA v1950 - SCAR signal retrieval required a placementId", collector.error);
        // A query failure passes its message both to the collector's error and to the callback's
        // failure method, which this callback records with an "error: " prefix.
        new ScarQueryCallback("p", new core.QuerySignalHandler(callback, null, collector)).onFailure("timeout");
        assertEquals("timeout", collector.error);
        // Index 3 follows the two signals and the placement error at index 2, so the placement
        // error also reached the callback.
        assertEquals("error: timeout", signals.get(3));
    }

    @Test
    public void omSessionStartsOnceAndFinishesOnlyAfterStart() {
        AdSession session = new AdSession();
        OmSessionAdapter adapter = new OmSessionAdapter(new NativeOmSession(session));
        // finish before start leaves the session unfinished and sessionState at 1.
        adapter.finish();
        assertFalse(session.finished);
        assertEquals(1, adapter.sessionState);
        adapter.start();
        assertTrue(session.started);
        session.started = false;
        // A second start does nothing: the started flag, cleared by hand, stays false.
        adapter.start();
        assertFalse(session.started);
        adapter.finish();
        assertTrue(session.finished);
        // After one start and one finish, sessionState is 3.
        assertEquals(3, adapter.sessionState);
    }
}
