// Stand-in for the sliding root menu's scale transformation: the root shrinks to 65 % when open.
package wb;

import android.view.View;

public class d_2 implements c_2 {
    public static final float END_SCALE = 0.65f;

    @Override
    public void a(float dragProgress, View rootView) {
        float scale = 1f - (1f - END_SCALE) * dragProgress;
        rootView.setScaleX(scale);
        rootView.setScaleY(scale);
    }
}
