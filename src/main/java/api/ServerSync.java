package api;

import android.content.ContentValues;
import android.content.Context;

import events.EventBulk;
import sdk.util.SdkLog;

/**
 * Sends event bulks to the SDK's server and reads its status answer.
 */
public final class ServerSync {
    public static ServerSync instance;
    public final Context context;

    public ServerSync(Context context) {
        this.context = context;
    }

    public static synchronized ServerSync getInstance(Context context) {
        if (instance == null) {
            instance = new ServerSync(context.getApplicationContext());
        }
        return instance;
    }

    /** Posts the bulk JSON; the server's status answer is read with EventBulk.parseStatus. */
    public ApiResult<Boolean> syncBulk(String bulk) {
        ContentValues values = new ContentValues();
        values.put("method_name", "syncEvents");
        values.put("bulk", bulk);
        String answer = RequestManager.post(values);
        ApiResult<Boolean> result = EventBulk.parseStatus(answer == null ? "" : answer);
        SdkLog.logDebug("Events sync result: " + result.data);
        return result;
    }
}
