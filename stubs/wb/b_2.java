// Stand-in for the sliding root menu's elevation transformation: the root rises to the given px when open.
package wb;

import android.view.View;

public class b_2 implements c_2 {
    public final int elevation;

    public b_2(int elevation) {
        this.elevation = elevation;
    }

    @Override
    public void a(float dragProgress, View rootView) {
        rootView.setElevation(elevation * dragProgress);
    }
}
