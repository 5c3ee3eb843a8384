/*
 * Before each draw, compares the button's rotation with the value cached in fabImpl.j. Only when
 * it differs does it store the new value and call fabImpl.n.
 */
package ui.fab.motion;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

public final class RotationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final d_2 fabImpl;

    public RotationPreDrawListener(d_2 fabImpl) {
        this.fabImpl = fabImpl;
    }

    @Override
    public final boolean onPreDraw() {
        float rotation = fabImpl.q.getRotation();
        if (fabImpl.j != rotation) {
            fabImpl.j = rotation;
            fabImpl.n();
        }
        // Returning true lets the current draw pass go ahead.
        return true;
    }
}
