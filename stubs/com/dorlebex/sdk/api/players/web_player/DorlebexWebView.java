// Stand-in for the Dorlebex ad SDK's web view.
package com.dorlebex.sdk.api.players.web_player;

import android.content.Context;
import android.webkit.WebView;

public class DorlebexWebView extends WebView {
    public DorlebexWebView(Context context) {
        super(context);
    }
}
