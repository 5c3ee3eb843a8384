/*
 * Exercises EventManager against a local AdServer: how init fills the referral, session and stored
 * settings, which events pass the log level, and what each synced bulk holds. Before each test
 * ApiSettings.serverUrl points at a fresh server and the singleton is cleared. nextBulk then polls
 * that server for the next "syncEvents" form and parses its bulk. EventBulk's text form and its
 * status parsing are checked directly.
 */
package events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import adserver.AdServer;
import api.ApiResult;
import api.ApiSettings;

@RunWith(RobolectricTestRunner.class)
public class EventManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private AdServer server;

    @Before
    public void startServer() throws Exception {
        server = new AdServer();
        ApiSettings.serverUrl = server.url();
        // Clearing the static instance makes getInstance build a new manager instead of reusing
        // one from an earlier test.
        EventManager.instance = null;
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** Waits for the server stand-in to receive a bulk and returns its JSON. */
    private JSONObject nextBulk() throws Exception {
        // Polls up to 100 times, idling the main looper and sleeping 20 ms per round, about two
        // seconds in all; if nothing arrived, remove(0) throws and the test fails.
        for (int i = 0; i < 100 && server.received.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        Map<String, String> form = server.received.remove(0);
        assertEquals("syncEvents", form.get("method_name"));
        return new JSONObject(form.get("bulk"));
    }

    @Test
    public void initKeepsReferralAndStoredSettings() throws Exception {
        EventManager manager = EventManager.getInstance(context);
        // Before init the publisher part is empty, giving "SDK_<package>_", and the session ID is
        // -1.
        assertEquals("SDK_" + context.getPackageName() + "_", manager.userReferral);
        assertEquals(-1L, manager.sessionId);
        context.getSharedPreferences("SDK_SHARED_PREFERENCES_FILE_NAME", Context.MODE_PRIVATE).edit().putString("PUBLISHER_ID", "pub").commit();
        // init takes the publisher ID from the preferences written just above, and the log level,
        // developer ID and session ID from the JSON.
        manager.init(context, new JSONObject().put("log_level", 2).put("DeveloperID", "dev").put("SessionID", 1700000000000L));
        assertEquals("SDK_" + context.getPackageName() + "_pub", manager.userReferral);
        assertEquals(1700000000000L, manager.sessionId);

        EventManager restored = new EventManager();
        // Given null JSON, a new manager still gets level 2 and "dev", which the earlier init
        // stored, but its session ID stays -1.
        restored.init(context, null);
        assertEquals(2, restored.logLevel);
        assertEquals("dev", restored.developerId);
        assertEquals(-1L, restored.sessionId);
    }

    @Test
    public void eventsAboveTheLogLevelAreDroppedOthersReachTheServer() throws Exception {
        EventManager manager = EventManager.getInstance(context);
        EventParams dropped = new EventParams();
        // At level 1 under the starting log level, the event is dropped before its params are
        // filled, so no Category is set.
        manager.logEvent(context, "w", "s", 1, dropped, "c", "a", "l");
        assertFalse(dropped.params.has("Category"));

        manager.logSimpleEvent(context, "widget", "style", "Cat", "Act", "Lab");
        // Each logged event arrives as its own bulk, whose first entry holds the event params,
        // with device params beside it.
        JSONObject bulk = nextBulk();
        JSONObject event = bulk.getJSONArray("Entries").getJSONObject(0).getJSONObject("EventParams");
        assertEquals("Cat", event.getString("Category"));
        assertEquals("Act", event.getString("Action"));
        assertEquals("widget", event.getString("WidgetType"));
        assertEquals(-1, event.getLong("SessionID"));
        JSONObject device = bulk.getJSONObject("DeviceParams");
        assertEquals(context.getPackageName(), device.getString("PackageID"));
        assertEquals("Android", device.getString("OsType"));
        assertEquals("native", device.getString("ExtensionType"));

        // An impression is sent with category "Sponsored Content", the advertiser ID and item
        // index 3.
        manager.logImpressionEvent(3, context, "w", "s", "label", "adv", "item");
        event = nextBulk().getJSONArray("Entries").getJSONObject(0).getJSONObject("EventParams");
        assertEquals("Sponsored Content", event.getString("Category"));
        assertEquals("adv", event.getString("AdvertiserID"));
        assertEquals(3, event.getInt("ItemIndex"));

        // Once logLevel is 1, both the content click and the level-0 event with an int field reach
        // the server.
        manager.logLevel = 1;
        manager.logContentClick(4, context, "w", "s", "label", "item");
        assertEquals("Feed Click", nextBulk().getJSONArray("Entries").getJSONObject(0).getJSONObject("EventParams").getString("Action"));
        manager.logEventWithIntField(context, "w", "s", 0, "c", "a", "l", 42);
        assertEquals(42, nextBulk().getJSONArray("Entries").getJSONObject(0).getJSONObject("EventParams").getInt("intField"));
    }

    @Test
    public void bulkTextAndServerStatus() throws Exception {
        EventBulk bulk = new EventBulk();
        // An empty bulk has no text form, so toString returns null.
        assertNull(bulk.toString());
        bulk.deviceParams = new JSONObject().put("d", 1);
        bulk.entries = new java.util.ArrayList<>();
        bulk.entries.add(new EventParams());
        JSONArray entries = new JSONObject(bulk.toString()).getJSONArray("Entries");
        assertTrue(entries.getJSONObject(0).getJSONObject("EventParams").has("LogTimeUTC"));

        // parseStatus reads the first object of a JSON array: success makes data true, a refusal
        // carries errorMessage as its message, and unparsable text gives a failed status with
        // false.
        ApiResult<Boolean> ok = EventBulk.parseStatus("[{\"success\":true,\"messageCode\":\"1000\"}]");
        assertTrue(ok.status.success);
        assertTrue(ok.data);
        ApiResult<Boolean> refused = EventBulk.parseStatus("[{\"success\":false,\"errorMessage\":\"bad\"}]");
        assertEquals("bad", refused.status.getMessage());
        assertFalse(refused.data);
        ApiResult<Boolean> garbage = EventBulk.parseStatus("not json");
        assertFalse(garbage.status.success);
        assertFalse(garbage.data);
        // syncBulk posts to the local server, whose reply is expected to report success.
        assertTrue(api.ServerSync.getInstance(context).syncBulk(bulk.toString()).data);
    }
}
