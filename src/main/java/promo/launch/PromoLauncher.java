/*
 * Turns a tap on a promo item into a launch chosen by its content type: a store page, an external
 * URL, an in-app web player, or a promoted app. Launches are throttled through a static timestamp,
 * so a call within 1700 ms of the last accepted one does nothing. Password-gated paths hand a
 * PasswordCallback to verifyPasswordThen, and the callback later calls back into the static open
 * methods here. Most paths log either a promoted impression or a content click via EventManager.
 * Every accepted call posts a LaunchWindowResetTask on the shared main-thread handler and cancels
 * any earlier one still pending.
 */
package promo.launch;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dorlebex.sdk.api.players.web_player.WebPlayer;

import password.PasswordPrompt;

import events.EventManager;

import types.PromoType;

import player.PlayerType;
import player.WebPlayerTimeoutTask;

import promodata.PromoAppInfo;

import host.LaunchHost;

public final class PromoLauncher {

    /**
     * Created on the first accepted launch, then shared by all later launches.
     */
    public static PromoLaunchHandler handler;

    /**
     * Wall-clock time of the last accepted launch. Starting at 0 lets the first call through.
     */
    public static long lastLaunchTimeMs = 0L;

    public static void launchPromotedContent(Context context, PromoAppInfo promoApp, String widgetType, String styleId,
                                             int positionIndex, boolean openInAppBrowser, LaunchHost.LoadCallback target)
    {
        // The gap must be strictly over 1700 ms. For example, with the last launch at 10000, a
        // call at 11700 is dropped and one at 11701 goes ahead.
        boolean isSafeTime = System.currentTimeMillis() - lastLaunchTimeMs > 1700L;

        if (!isSafeTime) return;

        // contentType must be non-null, since switching on a null enum throws
        // NullPointerException.
        PromoType type = promoApp.contentType;
        // A type with no case opens nothing but still starts the 1700 ms window.
        switch (type)
        {
            case GOOGLE_PLAY_APPLICATION:
            {
                // Store page, behind the password check
                verifyPasswordThen(context, new GooglePlayCallback(context, promoApp, widgetType, styleId, positionIndex));
                break;
            }
            case PROMOTED_PLAY_APPLICATION:
            {
                // Promoted app, behind the password check
                if (context != null)
                {
                    verifyPasswordThen(context, new PromotedAppCallback(context, promoApp, widgetType, styleId, positionIndex, openInAppBrowser));
                }
                break;
            }
            case ONLINE_GAME:
            {
                // Online game in the web player
                if (promoApp.isPromoted)
                {
                    EventManager.getInstance(context).logImpressionEvent(positionIndex, context, widgetType, styleId, promoApp.name, promoApp.advertisingId, promoApp.packageName);
                }
                else
                {
                    EventManager.getInstance(context).logContentClick(positionIndex, context, widgetType, styleId, "Online Game", promoApp.packageName);
                }
                new WebPlayer(context, promoApp, widgetType, styleId, PlayerType.ONLINE_GAME, openInAppBrowser).show();
                break;
            }
            case URL:
            {
                // URL in the web player
                if (promoApp.isPromoted)
                {
                    EventManager.getInstance(context).logImpressionEvent(positionIndex, context, widgetType, styleId, promoApp.name, promoApp.advertisingId, promoApp.packageName);
                }
                else
                {
                    EventManager.getInstance(context).logContentClick(positionIndex, context, widgetType, styleId, "URL", promoApp.packageName);
                }
                openInWebPlayer(context, promoApp, widgetType, styleId, openInAppBrowser);
                break;
            }
            case EXTERNAL_URL:
            {
                // External URL; promoted items go through the password check first
                if (promoApp.isPromoted)
                {
                    verifyPasswordThen(context, new ExternalUrlCallback(context, promoApp, widgetType, styleId, positionIndex));
                }
                else
                {
                    openExternalUrl(context, promoApp, widgetType, styleId, positionIndex);
                }
                break;
            }
            case HTML_PLAYBACK:
            {
                // HTML playback in the web player
                new WebPlayer(context, promoApp, widgetType, styleId, PlayerType.HTML_PLAYBACK, openInAppBrowser).show();
                break;
            }
            case ROVIO:
            {
                // Rovio content in the web player
                EventManager.getInstance(context).logImpressionEvent(positionIndex, context, widgetType, styleId, promoApp.name, promoApp.advertisingId, promoApp.packageName);
                new WebPlayer(context, promoApp, widgetType, styleId, PlayerType.ROVIO, openInAppBrowser).show();
                break;
            }
        }
        // Set even when a password prompt was only shown, so the window counts from the tap, not
        // from when the content actually opens.
        lastLaunchTimeMs = System.currentTimeMillis();

        if (handler == null)
            handler = new PromoLaunchHandler(Looper.getMainLooper());
        // Clears any reset task still pending from an earlier launch, so only the latest target
        // gets its flag set after 3000 ms.
        handler.removeCallbacksAndMessages(null);

        handler.postDelayed(new LaunchWindowResetTask(target), 3000L);
    }

    /**
     * Calls exactly one method on cb: onPasswordSkipped at once and on this thread when no
     * password is enabled, otherwise onPasswordResult with the prompt's result. A prompt that is
     * only dismissed triggers neither, so nothing opens and nothing is logged.
     */
    public static void verifyPasswordThen(Context context, PasswordCallback cb)
    {
        if (PasswordPrompt.isPasswordEnabled(context))
        {
            PasswordPrompt.show(context, true, 0.5F, 0.5F, new PasswordPrompt.PasswordResultListener() {
                @Override
                public void onDismissed()
                {

                }

                @Override
                public void onResult(boolean result)
                {
                    cb.onPasswordResult(result);
                }
            });
        }
        else
        {
            cb.onPasswordSkipped();
        }
    }

    /**
     * The event is logged before the intent starts, so it is recorded even if no app can handle
     * the market URI and the exception is swallowed.
     */
    public static void openGooglePlay(Context context, PromoAppInfo promoApp, String widgetType, String styleId, int positionIndex)
    {
        if (promoApp.isPromoted)
        {
            EventManager.getInstance(context).logImpressionEvent(positionIndex, context, widgetType, styleId, promoApp.name, promoApp.advertisingId, promoApp.packageName);
        }
        else
        {
            EventManager.getInstance(context).logContentClick(positionIndex, context, widgetType, styleId, "Google Play App", promoApp.packageName);
        }

        try
        {
            // Builds the store details URI from packageName alone, ignoring promoApp.url.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + promoApp.packageName));
            // FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        catch (Exception ignore)
        {

        }
    }

    /**
     * Like openGooglePlay, but opens promoApp.url as given. A failed parse or a missing handler is
     * swallowed after the event has been logged.
     */
    public static void openExternalUrl(Context context, PromoAppInfo promoApp, String widgetType, String styleId, int positionIndex)
    {
        if (promoApp.isPromoted)
        {
            EventManager.getInstance(context).logImpressionEvent(positionIndex, context, widgetType, styleId, promoApp.name, promoApp.advertisingId, promoApp.packageName);
        }
        else
        {
            EventManager.getInstance(context).logContentClick(positionIndex, context, widgetType, styleId, "External Url", promoApp.packageName);
        }

        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(promoApp.url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        catch (Exception ignore)
        {

        }
    }

    public static void openPromotedApp(Context context, PromoAppInfo promoApp, String widgetType, String styleId,
                                       int positionIndex, boolean openInAppBrowser)
    {
        Log.e("ARNO", "DORLEBEX_LOG " + " - onPromotedAppItemClick " + promoApp.url);
        // A URL containing any of the three store markers goes to the store app, and that path
        // logs no event; any other URL, including null, logs an impression and opens in the web
        // player.
        if (promoApp.url != null && (promoApp.url.contains("market://")
                || promoApp.url.contains("start.google.com")
                || promoApp.url.contains("play.google.com")))
        {
            try
            {
                String urlStr = "market://details?id=" + promoApp.packageName;

                String[] split = promoApp.url.split(promoApp.packageName);
                if (split != null && split.length > 1)
                {
                    urlStr += split[1];
                }

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(urlStr));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            catch (ActivityNotFoundException e)
            {
                // With no app able to open the market URI, the item falls back to the web player.
                openInWebPlayer(context, promoApp, widgetType, styleId, openInAppBrowser);
            }
            catch (Exception e)
            {
                Log.e("e", "Error when trying to open google start for promoted app: \n", e);
            }
        }
        else
        {
            EventManager.getInstance(context).logImpressionEvent(positionIndex, context, widgetType, styleId, promoApp.name, promoApp.advertisingId, promoApp.packageName);
            openInWebPlayer(context, promoApp, widgetType, styleId, openInAppBrowser);
        }
    }

    public static void openInWebPlayer(Context context, PromoAppInfo promoApp, String widgetType, String styleId,
                                       boolean openInAppBrowser)
    {
        PlayerType defaultPlayer = PlayerType.WEB_BROWSER;
        PlayerType redirectPlayer = PlayerType.EXTERNAL_LINK;

        // Promoted apps always use the EXTERNAL_LINK player with the in-app browser turned off;
        // other items use WEB_BROWSER with the caller's flag. A null promoApp is allowed here.
        if (promoApp != null && promoApp.contentType == PromoType.PROMOTED_PLAY_APPLICATION)
        {
            defaultPlayer = redirectPlayer;
            openInAppBrowser = false;
        }

        WebPlayer webPlayer = new WebPlayer(context, promoApp, widgetType, styleId, defaultPlayer, openInAppBrowser);

        if (promoApp != null && promoApp.contentType == PromoType.PROMOTED_PLAY_APPLICATION)
        {
            PlayerType redirectedPlayer = webPlayer.playerType;
            // The player's own handler is cleared first, so the 8000 ms WebPlayerTimeoutTask is
            // the only thing left pending on it.
            if (redirectedPlayer != null && redirectedPlayer == redirectPlayer)
            {
                Handler handler = webPlayer.handler;
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new WebPlayerTimeoutTask(webPlayer), 8000);
            }
        }

        webPlayer.show();
    }

    /**
     * Implemented by the three launch callbacks; each one holds the launch arguments until the
     * password step finishes.
     */
    public interface PasswordCallback
    {
        void onPasswordResult(boolean result);
        void onPasswordSkipped();
    }

    /**
     * Marker type with no methods, used as the field type in LaunchWindowResetTask.
     */
    public interface LaunchTarget {}

}
