/*
 * Switches the owning presenter's window into or out of immersive full screen when WebPresenter
 * requests it. Window flags and system UI visibility are both changed, in the same order each way.
 */
package app.dorlebex;

import android.view.View;
import android.view.WindowManager;

import presenter.WebPresenter;

public final class FullscreenListener implements WebPresenter.FullscreenCallback {

    public final DorlebexFullscreenPresenter owner;

    public FullscreenListener(DorlebexFullscreenPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        // With no window the call does nothing, so requests made without a window are silently
        // ignored.
        if (owner.window != null) {
            if (fullscreen) {
                // getAttributes returns the window's params object, and the flag edits only take
                // effect once they are passed back through setAttributes below.
                WindowManager.LayoutParams attrs = owner.window.getAttributes();
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                owner.window.setAttributes(attrs);

                // FLAG_FULLSCREEN on its own does not hide the navigation bar, so these flags also
                // hide it, lay content out behind both bars, and use IMMERSIVE so the bars stay
                // hidden until the user swipes.
                owner.window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE
                );

            } else {
                // Leaving clears both flags. Resetting the visibility to 0 brings the system bars
                // back.
                WindowManager.LayoutParams attrs = owner.window.getAttributes();
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                owner.window.setAttributes(attrs);

                owner.window.getDecorView().setSystemUiVisibility(0);
            }
        }
    }
}
