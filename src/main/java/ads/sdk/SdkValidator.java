/*
 * Sets up the SDK by sending an "initSDK" request and applying the configuration that comes back.
 * A static initializer first reads a build mode from a bundled resource. validateSdk copies the
 * given publisher id and the static app key into ApiSettings and sends the request through
 * RequestManager. On a successful SdkConfig result, the callback sets debug logging, may replace
 * the waterfall domain, stores the config in ConfigHolder under its lock, and starts a background
 * init task. Failures are reported by posting EventMessage objects on the default EventBus.
 */
package ads.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;

import api.ApiCallback;
import api.ApiResult;
import api.ApiSettings;
import api.RequestManager;
import api.RequestResponseHandler;
import api.ResultStatus;
import api.StreamUtils;

import app.iterator.BuildConfigFlags;

import eventbus.EventBus;

import core.ConfigHolder;

import java.io.BufferedInputStream;
import java.io.InputStream;

import listeners.SdkEventListener;

import org.json.JSONObject;

import promo.launch.EventMessage;

import sdk.util.SdkConfig;
import sdk.util.SdkLog;

import tasks.BackgroundTasks;

public final class SdkValidator {

  /**
   * Of these static fields, only appKey is read in this class, and none of them is written here.
   */
  public static boolean demoMode;
  public static String publisherId;
  public static String appKey;
  public static Context appContext;
  public static SdkEventListener eventListener;

  // Reads the build mode from the bundled properties file, falling back to 1 on any error.
  static {
    try {
      InputStream resourceAsStream =
              SdkValidator.class.getClassLoader().getResourceAsStream("build_properties.txt");
      // A missing resource leaves buildMode unchanged; only a thrown exception sets it to 1.
      if (resourceAsStream != null) {
        BuildConfigFlags.buildMode =
                Integer.parseInt(StreamUtils.readString(new BufferedInputStream(resourceAsStream)));
      }
    } catch (Exception e) {
      BuildConfigFlags.buildMode = 1;
    }
  }

  /*
   * in this method we are validating the SDK
   * with an initSDK request.
   * */
  public static void validateSdk(Context applicationContext, String publisherId) {

    String key = "d";

    SdkLog.logDebugTagged(key, "validateSDK");

    // A null context returns right after the debug log, with no request sent and no event posted.
    if (applicationContext == null) {
      return;
    }

    try {
      // If a config is already held, its style id is read again before the new request; a null
      // config is skipped.
      SdkConfig sdkConfig = ConfigHolder.instance.getConfig();
      if(sdkConfig != null) {
        sdkConfig.readStyleId();
      }

      RequestManager requestManager = RequestManager.getInstance(applicationContext);
      // The given id and the static key are copied into ApiSettings before the request is built.
      ApiSettings.publisherId = publisherId;
      ApiSettings.appKey = SdkValidator.appKey;
      // The validated flag is cleared before the initSDK request is sent.
      requestManager.validated = false;

      RequestManager initRequestManager = RequestManager.getInstance(applicationContext);
      ApiCallback<SdkConfig> callback = new ApiCallback<SdkConfig>() {
        @Override
        public void onResult(ApiResult<?> result) {
          // A null result, an unsuccessful status, or data that is not an SdkConfig each return
          // silently. Only onFailed and the outer catch post an event.
          if (result == null) {
            return;
          }
          ResultStatus status = result.status;
          if (status == null || !status.success) {
            return;
          }
          Object data = result.data;
          if (data == null || !(data instanceof SdkConfig)) {
            return;
          }
          SdkConfig config = (SdkConfig) data;

          // Both debug flags are overwritten on every successful result, so a config without
          // enableChromeDebug turns logging off.
          boolean enableChromeDebug = false;
          JSONObject styleParams;
          if(config.config != null && null != (styleParams = config.getGlobalStyleParams()))
            enableChromeDebug = styleParams.optBoolean("enableChromeDebug", false);
          BuildConfigFlags.chromeDebugEnabled = enableChromeDebug;
          SdkLog.enabled = enableChromeDebug;

          config.readStyleId();

          // Global style params take precedence over the root config
          JSONObject feedJson = config.config;
          String feedApiDomain;
          if (feedJson != null) {
            JSONObject globalParams = config.getGlobalStyleParams();
            if (globalParams != null && globalParams.has("feedApiDomain")) {
              feedApiDomain = globalParams.optString("feedApiDomain", "");
            } else {
              feedApiDomain = feedJson.optString("feedApiDomain", null);
            }
          } else {
            feedApiDomain = null;
          }

          if(feedApiDomain != null && !feedApiDomain.equals("")) {
            // the feed domain is read but not applied
          }

          JSONObject waterfallJson = config.config;
          String waterfallUrl = null;
          if (waterfallJson != null) {
            JSONObject globalParams = config.getGlobalStyleParams();
            // If the key is present in the global params, its value wins even when empty. For
            // example, a global value of "" with a root value set gives "", and then the check
            // below leaves ApiSettings.waterfallApiDomain as it was.
            if (globalParams != null && globalParams.has("waterfallApiDomain")) {
              waterfallUrl = globalParams.optString("waterfallApiDomain", "");
            } else {
              waterfallUrl = waterfallJson.optString("waterfallApiDomain", null);
            }
          }

          if(waterfallUrl != null && !waterfallUrl.equals("")) {
            ApiSettings.waterfallApiDomain = waterfallUrl;
          }

          ConfigHolder holder = ConfigHolder.instance;
          // Locking on the holder makes the config swap visible to code that reads under the same
          // lock.
          synchronized (holder) {
            holder.config = config;
          }

          BackgroundTasks.InitTask.Listener listener = new BackgroundTasks.InitTask.Listener() {};
          // The init task runs on the shared thread-pool executor, and only after the new config
          // has been stored.
          new BackgroundTasks.InitTask(applicationContext, listener)
                  .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        @Override
        public void onFailed() {
          EventBus.getDefault().post(new EventMessage(3));
        }
      };

      // The server method is named by the "method_name" entry, and the response handler routes the
      // reply to the callback above.
      ContentValues values = new ContentValues();
      values.put("method_name", "initSDK");
      initRequestManager.sendRequest(applicationContext, values,
              new RequestResponseHandler(initRequestManager, applicationContext, callback));
    } catch (final Exception e) {
      SdkLog.logErrorTagged(key, "Error when trying to validateSDK: " + e.getMessage());

      EventBus.getDefault().post(new EventMessage(4));
    }
  }
}
