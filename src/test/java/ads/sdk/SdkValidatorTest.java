/*
 * Robolectric tests for SdkValidator.validateSdk against a local AdServer. Before each test, the
 * request and event singletons are cleared, ApiSettings points at the server, and an
 * InitEventSubscriber is registered whose listener appends "success" or the error text to results.
 * The success test checks the form the server received and the settings taken from the returned
 * config. The failure test covers a missing config and an exception during validation.
 */
package ads.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import adserver.AdServer;
import api.ApiSettings;
import api.RequestManager;
import app.iterator.BuildConfigFlags;
import core.ConfigHolder;
import eventbus.EventBus;
import events.EventManager;
import events.InitEventSubscriber;
import listener.InitListener;
import tasks.BackgroundTasks;

@RunWith(RobolectricTestRunner.class)
public class SdkValidatorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> results = new ArrayList<>();
    private AdServer server;
    private InitEventSubscriber subscriber;

    @Before
    public void start() throws Exception {
        server = new AdServer();
        ApiSettings.serverUrl = server.url();
        // Clearing these means no instance left from an earlier test is reused.
        RequestManager.instance = null;
        EventManager.instance = null;
        subscriber = new InitEventSubscriber();
        subscriber.initListener = new InitListener() {
            @Override public void onInitSuccess() { results.add("success"); }
            @Override public void onInitError(String error) { results.add(error); }
        };
        EventBus.getDefault().register(subscriber);
    }

    @After
    public void stop() {
        server.close();
        EventBus.getDefault().unregister(subscriber);
    }

    /**
     * Polls at most 100 times, 20 ms apart (about 2 s), idling the main looper each round so
     * posted callbacks run. On timeout it returns silently and leaves results empty for the
     * assertion to catch.
     */
    private void waitForResult() throws InterruptedException {
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void validationAppliesTheServerConfigAndReportsSuccess() throws Exception {
        server.config = new JSONObject().put("log_level", 1)
                .put("globalStyle", "{\"globalStyleParams\":{\"enableChromeDebug\":true,\"waterfallApiDomain\":\"https://waterfall.example\"}}")
                .toString();
        SdkValidator.publisherId = "pub";
        SdkValidator.appKey = "key";
        assertEquals(1, BuildConfigFlags.buildMode);
        SdkValidator.validateSdk(context, "pub");
        waitForResult();
        assertEquals(List.of("success"), results);
        Map<String, String> form = server.received.get(0);
        assertEquals("initSDK", form.get("method_name"));
        assertEquals("pub", form.get("publisher_id"));
        assertEquals("key", form.get("app_key"));
        assertTrue(BuildConfigFlags.chromeDebugEnabled);
        assertEquals("https://waterfall.example", ApiSettings.waterfallApiDomain);
        assertEquals(1, ConfigHolder.instance.getConfig().config.getInt("log_level"));
        assertEquals(2, BackgroundTasks.status);
        assertEquals(1, EventManager.getInstance(context).logLevel);
        // A successful validation is expected to unregister the subscriber from the bus.
        assertFalse(EventBus.getDefault().isRegistered(subscriber));
    }

    @Test
    public void noAnswerOrAnExceptionReportsItsError() throws Exception {
        server.config = null;
        SdkValidator.validateSdk(context, "pub");
        waitForResult();
        assertEquals(List.of("SDK init failed: No server result."), results);

        results.clear();
        // The subscriber is registered again and the request singleton cleared so the second run
        // starts like the first.
        EventBus.getDefault().register(subscriber);
        RequestManager.instance = null;
        // A ContextWrapper with no base context makes validation throw; the error is asserted
        // right away, so it is expected to be reported without waiting.
        SdkValidator.validateSdk(new ContextWrapper(null), "pub");
        assertEquals(List.of("SDK init failed: Validation exception."), results);
    }

    @Test
    public void demoIdToastNamesThePackage() {
        new DemoIdToast(context).run();
        assertTrue(ShadowToast.getTextOfLatestToast().contains(context.getPackageName()));
    }
}
