// Stand-in for the sliding root menu's composite transformation: applies each one in order.
package wb;

import android.view.View;

import java.util.List;

public class a_2 implements c_2 {
    public final List<c_2> transformations;

    public a_2(List<c_2> transformations) {
        this.transformations = transformations;
    }

    @Override
    public void a(float dragProgress, View rootView) {
        for (c_2 t : transformations) {
            t.a(dragProgress, rootView);
        }
    }
}
