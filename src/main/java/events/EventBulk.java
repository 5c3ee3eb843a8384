/*
 * Batches one or more event entries with a set of device parameters and turns them into the JSON
 * text sent to the server. It also reads a server reply into a boolean result. toString builds
 * {"DeviceParams": {...}, "Entries": [{"EventParams": {...}}, ...]} and returns null when there is
 * nothing to send. parseStatus looks only at the first element of a JSON array reply.
 */
package events;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ApiResult;
import api.ResultStatus;
import sdk.util.SdkLog;

public final class EventBulk {

    public JSONObject deviceParams;
    public ArrayList<EventParams> entries;

    /**
     * The constructor.
     */
    public EventBulk() {
    }

    /**
     * The value is true only when the first object's messageCode, or its errorMessage when
     * messageCode is absent or null, equals "1000". For example,
     * [{"success":true,"messageCode":"1000"}] gives true and [{"errorMessage":"x"}] gives false.
     * An empty array leaves the status as newly built.
     */
    public static ApiResult<Boolean> parseStatus(String response) {

        ApiResult<Boolean> apiResult = new ApiResult<>();

        JSONObject jo;
        ResultStatus status = new ResultStatus();

        try {

            JSONArray ja = new JSONArray(response);

            if (ja.length() > 0) {

                jo = ja.getJSONObject(0);

                if (jo != null) {

                    // isNull is also true for a missing key, so getBoolean runs only when the key
                    // is present and non-null.
                    if (!jo.isNull("success")) {
                        status.setSuccess(jo.getBoolean("success"));
                    }

                    if (jo.has("messageCode") && !jo.isNull("messageCode")) {
                        status.setMessage(jo.getString("messageCode"));
                    } else if (jo.has("errorMessage") && !jo.isNull("errorMessage")) {
                        status.setMessage(jo.getString("errorMessage"));
                    }
                }
            }
        } catch (JSONException e) {
            SdkLog.logError("Error parsing response status: " + e.getMessage());
            // A malformed reply throws away any fields already read.
            status = new ResultStatus();
        }

        apiResult.setStatus(status);

        String code = status.getMessage();
        if (code != null && code.equals("1000")) {
            apiResult.setValue(true);
        } else {
            apiResult.setValue(false);
        }

        return apiResult;
    }

    @Override
    public String toString() {

        // Locks on the bulk while the entries list is walked and serialized.
        synchronized (this) {
            String result = null;

            // Returns null when device params are missing or there are no entries, and
            // EventSyncTask then skips the upload.
            if (deviceParams != null && entries != null && entries.size() > 0) {

                try {
                    JSONObject bulk = new JSONObject();
                    bulk.put("DeviceParams", deviceParams);

                    JSONArray eps = new JSONArray();

                    for (EventParams eventParams : entries) {

                        JSONObject temp = new JSONObject();
                        // Each entry is wrapped in its own object under the "EventParams" key.
                        temp.put("EventParams", eventParams.params);

                        eps.put(temp);
                    }
                    bulk.put("Entries", eps);

                    result = bulk.toString();

                } catch (Exception e) {
                    SdkLog.logErrorTagged("b", "Error when trying to create JSONObject from Bulk : " + e.getMessage());
                    result = null;
                }
            }

            return result;
        }
    }
}
