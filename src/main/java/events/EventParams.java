/*
 * Holds one event's key/value payload as a JSON object. At construction it is stamped with the
 * creation time, both as an epoch-millisecond string and as a formatted local time. EventManager
 * fills in the remaining fields through addStringParam and addIntParam, then places the object in
 * an EventBulk for sending.
 */
package events;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

import sdk.util.SdkLog;

public final class EventParams {

    public JSONObject params;

    @SuppressWarnings("CanBeFinal")
    public int count = 0;

    public final long timeMillis;

    public final String className = EventParams.class.getName();

    /**
     * The constructor.
     */
    public EventParams() {

        params = new JSONObject();

        // Uses a two-digit year and 24-hour clock in the device's default locale and time zone.
        DateFormat logDateFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss", Locale.getDefault());
        logDateFormat.setTimeZone(TimeZone.getDefault());

        timeMillis = System.currentTimeMillis();

        String valueUtc = String.valueOf(timeMillis);
        // Reads the clock a second time, so the local stamp can differ slightly from timeMillis.
        String valueLocal = logDateFormat.format(new Date(System.currentTimeMillis()));

        try {

            params.put("LogTimeUTC", valueUtc);
            params.put("LogTimeLocal", valueLocal);

        } catch (Exception e) {
            SdkLog.logErrorTagged(className, "Error when trying to add parameters to JsonObject: " + e.getMessage());
        }
    }


    /**
     * The argument order is value then key, the reverse of addStringParam. An existing key is
     * overwritten.
     */
    public void addIntParam(int value, String key) {

        try {

            params.put(key, value);

        } catch (Exception e) {
            SdkLog.logErrorTagged(className, "Error when trying to add parameter to JsonObject: " + e.getMessage());
        }
    }


    /**
     * A null value is skipped, so the key stays absent instead of being set to null.
     */
    public void addStringParam(String key, String value) {

        if (value != null) {

            try {
                params.put(key, value);

            } catch (Exception e) {
                SdkLog.logErrorTagged(className, "Error when trying to add parameter to JsonObject: " + e.getMessage());
            }
        }
    }
}
