// Stand-in for the Dorlebex ad SDK's web player: a plain dialog that would show the promoted
// content; it keeps what it was opened with and its handler for timeouts.
package com.dorlebex.sdk.api.players.web_player;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import player.PlayerType;
import promodata.PromoAppInfo;

public class WebPlayer extends Dialog {
    public static WebPlayer lastShown;
    public final PromoAppInfo promoApp;
    public final String widgetType;
    public final String styleId;
    public final PlayerType playerType;
    public final boolean openInAppBrowser;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public WebPlayer(Context context, PromoAppInfo promoApp, String widgetType, String styleId,
                     PlayerType playerType, boolean openInAppBrowser) {
        super(context);
        this.promoApp = promoApp;
        this.widgetType = widgetType;
        this.styleId = styleId;
        this.playerType = playerType;
        this.openInAppBrowser = openInAppBrowser;
    }

    @Override
    public void show() {
        lastShown = this;
        super.show();
    }
}
