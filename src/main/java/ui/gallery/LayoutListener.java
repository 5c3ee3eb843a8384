/*
 * Implements OnGlobalLayoutListener with an empty callback, so any layout pass it receives does
 * nothing.
 */
package ui.gallery;

import android.view.ViewTreeObserver;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    @Override
    public final void onGlobalLayout() {
    }
}
