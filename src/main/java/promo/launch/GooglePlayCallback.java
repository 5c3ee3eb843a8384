/*
 * Carries the arguments of one store-page launch across the password step. A correct password, or
 * a password that is not enabled, opens the store page through PromoLauncher.openGooglePlay. A
 * wrong password opens nothing and logs an "SDK" / "Incorrect Password" event for the package
 * instead.
 */
package promo.launch;

import android.content.Context;

import events.EventManager;

import promodata.PromoAppInfo;

public final class GooglePlayCallback implements PromoLauncher.PasswordCallback {

    public final String styleId;
    public final int positionIndex;
    public final PromoAppInfo promoApp;
    public final String widgetType;
    public final Context context;

    public GooglePlayCallback(Context context, PromoAppInfo promoApp,
                              String widgetType, String styleId, int positionIndex)
    {
        this.context = context;
        this.promoApp = promoApp;
        this.widgetType = widgetType;
        this.styleId = styleId;
        this.positionIndex = positionIndex;
    }

    @Override
    public void onPasswordResult(boolean result)
    {
        if (result)
        {
            PromoLauncher.openGooglePlay(context, promoApp, widgetType, styleId, positionIndex);
        }
        else
        {
            EventManager.getInstance(context).logEvent(context, widgetType, styleId, 1, null, "SDK", "Incorrect Password", promoApp.packageName);
        }
    }

    @Override
    public void onPasswordSkipped()
    {
        PromoLauncher.openGooglePlay(context, promoApp, widgetType, styleId, positionIndex);
    }
}
