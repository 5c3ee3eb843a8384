package api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.util.SdkConfig;

/**
 * Reads the initSDK answer: a JSON config makes a successful result for the callback; no answer,
 * or one that is not a JSON object, is a failure.
 */
public final class RequestResponseHandler {
    public final RequestManager requestManager;
    public final Context context;
    public final ApiCallback<SdkConfig> callback;

    public RequestResponseHandler(RequestManager requestManager, Context context, ApiCallback<SdkConfig> callback) {
        this.requestManager = requestManager;
        this.context = context;
        this.callback = callback;
    }

    public void onResponse(String answer) {
        try {
            SdkConfig config = new SdkConfig(new JSONObject(answer == null ? "" : answer));
            ApiResult<SdkConfig> result = new ApiResult<>();
            ResultStatus status = new ResultStatus();
            status.setSuccess(true);
            result.setStatus(status);
            result.setValue(config);
            requestManager.validated = true;
            callback.onResult(result);
        } catch (JSONException e) {
            callback.onFailed();
        }
    }
}
