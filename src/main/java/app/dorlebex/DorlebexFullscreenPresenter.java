/*
 * Configures a WebPresenter for full-screen playback: it keeps the host Window and installs a
 * FullscreenListener that toggles that window's full-screen state. It also drops WebView progress
 * updates.
 */
package app.dorlebex;

import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.dorlebex.sdk.api.players.web_player.DorlebexWebView;

import presenter.WebPresenter;

public final class DorlebexFullscreenPresenter extends WebPresenter {

    public final Window window;

    public DorlebexFullscreenPresenter(RelativeLayout layout, ViewGroup parent, DorlebexWebView dorlebexWebView, Window window) {
        super(layout, parent, dorlebexWebView);
        this.window = window;
        // The listener reads owner.window each time it is called, so storing the window first
        // ensures it is available when fullscreen toggling happens.
        this.fullscreenCallback = new FullscreenListener(this);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress updates are ignored here.
    }
}
