/*
 * Supplies a WebView chrome client that returns a small blank bitmap as the default video poster
 * and logs page load progress together with the current URL.
 */
package app.dorlebex;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import sdk.util.SdkLog;

public final class DorlebexWebChromeClient extends WebChromeClient {

    @Override
    public Bitmap getDefaultVideoPoster() {
        Bitmap bitmap;
        // A 10x10 ARGB_8888 bitmap is used as the poster. The null check falls back to the
        // platform default if no bitmap is produced.
        bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            return bitmap;
        }
        return super.getDefaultVideoPoster();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        SdkLog.logDebug("DorlebexBannerPresenter | onProgressChanged | newProgress = " + newProgress + " url = " + view.getUrl()
        );
    }
}
