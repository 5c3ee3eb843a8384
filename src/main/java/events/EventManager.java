package events;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import app.iterator.BuildConfigFlags;
import app.render.RenderUtils;
import sdk.util.DisplayUtils;
import sdk.util.SdkLog;
import sdk.util.StorageUtils;

/**
 * The Event Manager.
 */
@SuppressWarnings("BooleanMethodIsAlwaysInverted")
final public class EventManager {

    //  The Event Manager instance.
    public static EventManager instance = null;

    //  The log level.
    public int logLevel = 0;

    //  The developer ID.
    public String developerId = null;

    //  The user referral.
    public String userReferral = null;

    //  The cached parameters.
    public final SparseArray<EventParams> cachedParams;

    //  The session ID.
    public long sessionId;

    //  The handler.
    public static EventHandler handler = null;


    /**
     * The constructor.
     */
    public EventManager() {

        cachedParams = new SparseArray<>();
    }


    /**
     * Return the Event Manager instance.
     *
     * @param context The calling context.
     * @return The Event Manager instance.
     */
    public static EventManager getInstance(Context context) {

        // The first call initializes without server config, so the log level and developer ID come
        // from preferences and sessionId is -1.
        if (instance == null) {

            instance = new EventManager();
            instance.init(context, null);
        }

        return instance;
    }


    /**
     * Log events using an integer value field.
     *
     * @param context    Calling activity reference.
     * @param widgetType Widget type.
     * @param styleId    Style ID.
     * @param logLevel   Log level.
     * @param category   Category name.
     * @param action     Action name.
     * @param label      Label value.
     * @param intValue   Additional integer field value.
     */
    public void logEventWithIntField(Context context,
                                     String widgetType,
                                     String styleId,
                                     int logLevel,
                                     String category,
                                     String action,
                                     String label,
                                     int intValue) {

        EventParams ep = new EventParams();
        // addIntParam takes the value before the key.
        ep.addIntParam(intValue, "intField");

        logEvent(context,
                widgetType,
                styleId,
                logLevel,
                ep,
                category,
                action,
                label);
    }


    /**
     * The handler is created lazily on the main looper. The task is started from the main thread
     * and runs on the AsyncTask thread pool, so the network work never runs on the caller's
     * thread. A failure to start is only logged, and the bulk is dropped.
     */
    public static void dispatchBulk(Context context, final EventBulk bulk) {

        if (handler == null) {
            handler = new EventHandler(Looper.getMainLooper());
        }

        handler.post(new Runnable() {
            @Override
            public void run() {

                // The task holds this context only weakly.
                AsyncTask<EventBulk, Void, Void> syncTask = new EventSyncTask(context);

                try {

                    syncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bulk);

                } catch (OutOfMemoryError | Exception e) {
                    SdkLog.logError("Failed server syncing event.");
                }
            }
        });
    }


    /**
     * Add common parameters to an event.
     *
     * @param ep         The event.
     * @param category   The category.
     * @param action     The action.
     * @param label      The label.
     * @param widgetType The widget type.
     * @param styleId    The style ID.
     */
    public void addCommonParams(EventParams ep, String category, String action, String label, String widgetType, String styleId) {

        if (category != null) {
            ep.addStringParam("Category", category);
        }

        if (action != null) {
            ep.addStringParam("Action", action);
        }

        if (label != null) {
            ep.addStringParam("Label", label);
        }

        // SessionID is always added. It is -1 when init ran without server config.
        try {

            ep.params.put("SessionID", sessionId);

        } catch (Exception e) {
            SdkLog.logErrorTagged(ep.className, "Error when trying to add parameter to JsonObject: " + e.getMessage());
        }

        if (widgetType != null) {
            ep.addStringParam("WidgetType", widgetType);
        }

        if (styleId != null) {
            ep.addStringParam("StyleId", styleId);
        }

        ep.addStringParam("SdkVersion", "8.9.9");
    }


    /**
     * The result is built fresh for each event. An exception stops filling at the failing step, so
     * the keys added before it are kept and the partial object is still returned. A null context
     * gives an empty object.
     */
    public JSONObject buildDeviceParams(Context context) {

        JSONObject json = new JSONObject();

        if (context != null) {

            try {
                // The ID is loaded from the preferences file that init writes, and only while it
                // is still unset.
                if (developerId == null) {
                    SharedPreferences pref = context.getSharedPreferences("events_shared_preferences", Context.MODE_PRIVATE);
                    developerId = pref.getString("DeveloperID", "");
                }

                // A null userReferral makes org.json drop this key instead of storing null.
                json.put("UserRefferal", userReferral);

                json.put("PackageID", context.getPackageName());

                PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                json.put("AppVersion", String.valueOf(pinfo.versionName));
                json.put("AppID", String.valueOf(pinfo.packageName));
                json.put("DeveloperID", developerId);
                json.put("EventVersion", 0);

                json.put("DeviceType", String.valueOf(Build.DEVICE));
                json.put("DeviceBrand", String.valueOf(Build.MANUFACTURER));
                json.put("DeviceModel", String.valueOf(Build.MODEL));
                int worker = context.getResources().getConfiguration().screenLayout;
                // The mask keeps only the size bits. For example, 0x12 (long-no plus normal)
                // becomes 2.
                worker &= Configuration.SCREENLAYOUT_SIZE_MASK;
                json.put("ScreenType", String.valueOf(worker));

                // worker is reused for each integer metric in turn.
                worker = (int) DisplayUtils.getScreenDiagonalInches(context);
                json.put("ScreenSize", String.valueOf(worker));

                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                worker = metrics.densityDpi;

                json.put("DpiFactor", String.valueOf(worker));
                json.put("ScreenW", String.valueOf(StorageUtils.getRealDisplayDimension(context, true)));
                json.put("ScreenH", String.valueOf(StorageUtils.getRealDisplayDimension(context, false)));
                json.put("OsType", "Android");
                json.put("OsVersion", String.valueOf(Build.VERSION.SDK_INT));
                json.put("DeviceLang", String.valueOf(Locale.getDefault().getLanguage()));
                json.put("TimeZone", RenderUtils.getTimeZoneOffset());
                json.put("Country", String.valueOf(Locale.getDefault().getCountry()));
                json.put("EventType", "Device Info");

                json.put("SdkVersion", "8.9.9");
                json.put("ExtensionType", BuildConfigFlags.getExtensionType());

            } catch (Exception e) {
                SdkLog.logError("Error when trying to create device params: " + e.getMessage());
            }
        }

        return json;
    }


    /**
     * Builds the referral as "SDK_<package>_<publisherID>", for example "SDK_com.x_" when no
     * publisher ID is stored, or "SDK_" without a context. A string resource, when present,
     * overrides it.
     */
    public void init(Context ctx, JSONObject jsonObj) {

        String publisherID = null;

        try {
            if (ctx != null) {
                SharedPreferences preferences = ctx.getSharedPreferences("SDK_SHARED_PREFERENCES_FILE_NAME", Context.MODE_PRIVATE);
                publisherID = preferences.getString("PUBLISHER_ID", null);
            }
        } catch (Exception e) {
            // no op
        }

        String referral;
        if (ctx != null) {
            String packageName = "SDK_" + ctx.getPackageName();
            packageName += "_";
            if (publisherID != null) {
                packageName += publisherID;
            }
            referral = packageName;
        } else {
            referral = "SDK_";
        }

        SdkLog.logDebugTagged("g", "Device Referral>> " + referral);

        userReferral = referral;

        //load userReferral if defined
        try {
            // If the resource lookup fails for any reason, the built referral is kept.
            Resources resources = ctx.getResources();
            int resId = resources.getIdentifier("PROPERTY_APPLICATION_REFFERAL", "string", ctx.getPackageName());
            if (resId != 0) {
                userReferral = ctx.getString(resId);
            }
        } catch (Exception e) {
            // no op
        }

        // ctx is dereferenced outside any try from here on, so a null ctx throws out of init.
        SharedPreferences prefs = ctx.getSharedPreferences("events_shared_preferences", Context.MODE_PRIVATE);

        try {

            SharedPreferences.Editor editor;
            // With server config, the log level and developer ID are persisted for later runs, but
            // the session ID is not. Without server config, the persisted values are restored and
            // the session ID is -1.
            if (jsonObj != null) {

                logLevel = jsonObj.optInt("log_level", 0);
                developerId = jsonObj.optString("DeveloperID", "");
                sessionId = jsonObj.optLong("SessionID", 0);

                // read log level and persist it
                editor = prefs.edit();
                editor.putInt("log_level", logLevel);
                editor.putString("DeveloperID", developerId);
                editor.apply();

            } else {

                // retrieve log level
                logLevel = prefs.getInt("log_level", 0);
                developerId = prefs.getString("DeveloperID", "");
                sessionId = -1L;
            }

            String msg = "init Event manager";
            if (TextUtils.isEmpty(msg)) {
                msg = "Empty log message";
            }

            if (SdkLog.enabled) {
                Log.i("[PLAYKIT]", msg);
            }

        } catch (Exception e) {
            SdkLog.logError("Error on EventManager init " + e.getMessage());
        }
    }


    /**
     * Record an event.
     *
     * @param context    Calling activity reference.
     * @param widgetType Widget type.
     * @param styleId    Style ID.
     * @param logLevel   Log level.
     * @param props      Event parameters.
     * @param category   Category name.
     * @param action     Action name.
     * @param label      Label value.
     */
    public synchronized void logEvent(Context context,
                                      String widgetType,
                                      String styleId,
                                      int logLevel,
                                      EventParams props,
                                      String category,
                                      String action,
                                      String label) {

        // An event is dropped when its level exceeds the configured one. With the default level 0,
        // content clicks (level 1) are dropped, while simple and impression events (level 0) pass.
        if (logLevel > this.logLevel) {
            return;
        }

        if (null == props) {
            props = new EventParams();
        }

        // This mutates the caller's EventParams in place. It runs under this method's lock.
        addCommonParams(props, category, action, label, widgetType, styleId);

        try {

            final EventBulk bulk = new EventBulk();

            bulk.deviceParams = buildDeviceParams(context);

            // Each bulk carries exactly one event. The list is copied because entries must be an
            // ArrayList.
            List<EventParams> list = Collections.singletonList(props);
            bulk.entries = new ArrayList<>(list);

            // Any failure while building or posting the bulk is swallowed, and the event is lost.
            dispatchBulk(context, bulk);

        } catch (Exception e) {
            // no op
        }
    }


    /**
     * Log content click event.
     *
     * @param itemIndex  Item index.
     * @param context    Calling activity reference.
     * @param widgetType Widget type.
     * @param styleId    Style ID.
     * @param label      Label value.
     * @param itemId     Item ID value.
     */
    public void logContentClick(int itemIndex, Context context,
                                String widgetType,
                                String styleId,
                                String label,
                                String itemId) {

        EventParams ep = new EventParams();
        ep.addStringParam("ItemID", itemId);
        ep.addIntParam(itemIndex, "ItemIndex");

        logEvent(context,
                widgetType,
                styleId,
                1,
                ep,
                "Content Click",
                "Feed Click",
                label);
    }


    /**
     * Log simple event.
     *
     * @param context    Calling activity reference.
     * @param widgetType Widget type.
     * @param styleId    Style ID.
     * @param category   Category name.
     * @param action     Action name.
     * @param label      Label value.
     */
    public void logSimpleEvent(Context context,
                               String widgetType,
                               String styleId,
                               String category,
                               String action,
                               String label) {

        logEvent(context,
                widgetType,
                styleId,
                0,
                null,
                category,
                action,
                label);
    }


    /**
     * Log impression event.
     *
     * @param itemIndex    Item index.
     * @param context      Calling activity reference.
     * @param widgetType   Widget type.
     * @param styleId      Style ID.
     * @param label        Label value.
     * @param advertiserId Advertiser ID value.
     * @param itemId       Item ID value.
     */
    public void logImpressionEvent(int itemIndex,
                                   Context context,
                                   String widgetType,
                                   String styleId,
                                   String label,
                                   String advertiserId,
                                   String itemId) {

        try {

            EventParams ep = new EventParams();
            ep.addStringParam("ItemID", itemId);
            ep.addStringParam("AdvertiserID", advertiserId);
            ep.addIntParam(itemIndex, "ItemIndex");

            logEvent(context, widgetType, styleId, 0, ep, "Sponsored Content", "Click", label);

        } catch (Exception e) {
            SdkLog.logError("Error on EventManager logImpressionEvent " + e.getMessage());
        }
    }
}
