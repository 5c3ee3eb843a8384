/*
 * Handles a page's request for a full-screen custom view such as video. It hides the web view,
 * adds the page's view to fill the layout, and keeps that view and its callback so
 * onHideCustomView can undo each step and tell WebView the view is gone. fullscreenCallback must
 * be set before either call, as both use it unchecked.
 */
package presenter;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.RelativeLayout;

import com.dorlebex.sdk.api.players.web_player.DorlebexWebView;

/**
 * Shows a web view's content; a page's full-screen view takes the web view's place in layout, and
 * the window switches to full screen through fullscreenCallback.
 */
public class WebPresenter extends WebChromeClient {
    public final RelativeLayout layout;
    public final ViewGroup parent;
    public final DorlebexWebView webView;
    public FullscreenCallback fullscreenCallback;
    public View customView;
    public CustomViewCallback customViewCallback;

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
        webView.setVisibility(View.GONE);
        layout.addView(view, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        customView = view;
        customViewCallback = callback;
        fullscreenCallback.setFullscreen(true);
    }

    @Override
    public void onHideCustomView() {
        // Returns early when no custom view is shown, so a hide without a show, or a second hide,
        // does nothing.
        if (customView == null) {
            return;
        }
        layout.removeView(customView);
        customView = null;
        webView.setVisibility(View.VISIBLE);
        // Tells WebView the custom view was removed; the callback belongs to that one show, so it
        // is then dropped.
        customViewCallback.onCustomViewHidden();
        customViewCallback = null;
        fullscreenCallback.setFullscreen(false);
    }
}
