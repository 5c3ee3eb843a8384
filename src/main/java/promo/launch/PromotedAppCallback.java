/*
 * Finishes a promoted-app launch after the password step. A correct password, or none being
 * enabled, opens the app through PromoLauncher.openPromotedApp and then builds a JSON click record
 * from the launch arguments. A wrong password opens nothing and logs a "Sponsored Content" /
 * "Incorrect Password" event. Both success paths also create the shared SharedStateStore on first
 * use and then enter its lock. The record's fields are put one per try block, so a JSONException
 * on one field does not stop the rest from being added.
 */
package promo.launch;

import android.content.Context;

import events.EventManager;

import state.SharedStateStore;

import org.json.JSONException;
import org.json.JSONObject;

import promodata.PromoAppInfo;

public final class PromotedAppCallback implements PromoLauncher.PasswordCallback {

    public final String styleId;
    public final String widgetType;
    public final PromoAppInfo promoApp;
    public final int positionIndex;
    public final Context context;
    public final boolean openInAppBrowser;

    public PromotedAppCallback(Context context, PromoAppInfo promoApp, String widgetType, String styleId,
                               int positionIndex, boolean openInAppBrowser)
    {
        this.context = context;
        this.promoApp = promoApp;
        this.widgetType = widgetType;
        this.styleId = styleId;
        this.positionIndex = positionIndex;
        this.openInAppBrowser = openInAppBrowser;
    }

    @Override
    public void onPasswordResult(boolean result)
    {
        if (result)
        {
            // The app is opened before the record is built, so a failure in building it cannot
            // stop the launch.
            PromoLauncher.openPromotedApp(context, promoApp, widgetType, styleId, positionIndex, openInAppBrowser);
            // The click report is built here but not handed on
            JSONObject clickEvent = new JSONObject();
            try
            {
                // JSONObject.put removes a key given a null value, so a null packageName, name,
                // advertisingId, widgetType or styleId leaves that key out.
                clickEvent.put("packageName", promoApp.packageName);
            }
            catch (JSONException ignore)
            {
            }
            try
            {
                // contentType must be non-null: a NullPointerException from toString is not caught
                // by the JSONException handlers.
                clickEvent.put("contentType", promoApp.contentType.toString());
            }
            catch (JSONException ignore)
            {
            }
            try
            {
                clickEvent.put("name", promoApp.name);
            }
            catch (JSONException ignore)
            {
            }
            try
            {
                clickEvent.put("positionIndex", positionIndex);
            }
            catch (JSONException ignore)
            {
            }
            try
            {
                clickEvent.put("advertisingId", promoApp.advertisingId);
            }
            catch (JSONException ignore)
            {
            }
            try
            {
                // Stored as a decimal string, not a number; for example, 1234 ms becomes "1234".
                clickEvent.put("timeStamp", "" + System.currentTimeMillis());
            }
            catch (JSONException ignore)
            {
            }
            try
            {
                clickEvent.put("widgetType", widgetType);
            }
            catch (JSONException ignore)
            {
            }
            try
            {
                clickEvent.put("styleId", styleId);
            }
            catch (JSONException ignore)
            {
            }
            // Creates the shared store with this callback's context if none exists yet; later
            // calls reuse that instance.
            if (SharedStateStore.instance == null)
            {
                SharedStateStore.instance = new SharedStateStore(context);
            }
            synchronized (SharedStateStore.instance.lock)
            {
            }
        }
        else
        {
            EventManager.getInstance(context).logEvent(context, widgetType, styleId, 1, null, "Sponsored Content", "Incorrect Password", promoApp.packageName);
        }
    }

    @Override
    public void onPasswordSkipped()
    {
        // Same steps as the correct-password path, taken when no password is enabled.
        PromoLauncher.openPromotedApp(context, promoApp, widgetType, styleId, positionIndex, openInAppBrowser);
        // The click report is built here but not handed on
        JSONObject clickEvent = new JSONObject();
        try
        {
            clickEvent.put("packageName", promoApp.packageName);
        }
        catch (JSONException ignore)
        {
        }
        try
        {
            clickEvent.put("contentType", promoApp.contentType.toString());
        }
        catch (JSONException ignore)
        {
        }
        try
        {
            clickEvent.put("name", promoApp.name);
        }
        catch (JSONException ignore)
        {
        }
        try
        {
            clickEvent.put("positionIndex", positionIndex);
        }
        catch (JSONException ignore)
        {
        }
        try
        {
            clickEvent.put("advertisingId", promoApp.advertisingId);
        }
        catch (JSONException ignore)
        {
        }
        try
        {
            clickEvent.put("timeStamp", "" + System.currentTimeMillis());
        }
        catch (JSONException ignore)
        {
        }
        try
        {
            clickEvent.put("widgetType", widgetType);
        }
        catch (JSONException ignore)
        {
        }
        try
        {
            clickEvent.put("styleId", styleId);
        }
        catch (JSONException ignore)
        {
        }
        if (SharedStateStore.instance == null)
        {
            SharedStateStore.instance = new SharedStateStore(context);
        }
        synchronized (SharedStateStore.instance.lock)
        {
        }
    }
}
