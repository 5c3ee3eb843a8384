/*
 * Carries the arguments of one external-URL launch across the password step. A correct password,
 * or a password that is not enabled, opens the URL through PromoLauncher.openExternalUrl with the
 * same arguments. A wrong password opens nothing and only logs a "Sponsored Content" / "Incorrect
 * Password" event for the app's package.
 */
package promo.launch;

import android.content.Context;

import events.EventManager;

import promodata.PromoAppInfo;

public final class ExternalUrlCallback implements PromoLauncher.PasswordCallback {

    public final PromoAppInfo promoApp;
    public final int positionIndex;
    public final String styleId;
    public final Context context;
    public final String widgetType;

    public ExternalUrlCallback(Context context, PromoAppInfo promoApp, String widgetType, String styleId,
                               int positionIndex)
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
        // result comes from the password prompt's onResult, forwarded by verifyPasswordThen.
        if (result)
        {
            PromoLauncher.openExternalUrl(context, promoApp, widgetType, styleId, positionIndex);
        }
        else
        {
            EventManager.getInstance(this.context).logEvent(this.context, widgetType, this.styleId, 1, null, "Sponsored Content", "Incorrect Password", promoApp.packageName);
        }
    }

    @Override
    public void onPasswordSkipped()
    {
        PromoLauncher.openExternalUrl(context, promoApp, widgetType, styleId, positionIndex);
    }
}
