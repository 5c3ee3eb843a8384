package presenter;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.RelativeLayout;

import com.dorlebex.sdk.api.players.web_player.DorlebexWebView;

/**
 * Shows a web view's content; a page's full-screen view switches the window to full screen
 * through fullscreenCallback.
 */
public class WebPresenter extends WebChromeClient {
    public final RelativeLayout layout;
    public final ViewGroup parent;
    public final DorlebexWebView webView;
    public FullscreenCallback fullscreenCallback;

    public interface FullscreenCallback {
        void setFullscreen(boolean fullscreen);
    }

    public WebPresenter(RelativeLayout layout, ViewGroup parent, DorlebexWebView webView) {
        this.layout = layout;
        this.parent = parent;
        this.webView = webView;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        fullscreenCallback.setFullscreen(true);
    }

    @Override
    public void onHideCustomView() {
        fullscreenCallback.setFullscreen(false);
    }
}
