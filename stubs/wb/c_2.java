// Stand-in for the sliding root menu's root transformation: applied to the root view at a drag progress 0..1.
package wb;

import android.view.View;

public interface c_2 {
    void a(float dragProgress, View rootView);
}
