// Stand-in for the sliding root menu's builder: the options SlidingRootNavLayout is set up from.
package ub;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class a_2 {
    public final Activity a;
    /** Content container, menu view, menu layout. */
    public ViewGroup b;
    public View c;
    public int d;
    /** Transformations, drag listeners, drag state listeners. */
    public final ArrayList e = new ArrayList();
    public final ArrayList f = new ArrayList();
    public final ArrayList g = new ArrayList();
    /** Max drag distance in px (180 dp) and the menu's side. */
    public int h;
    public int i = Gravity.LEFT;
    /** Start opened, content clickable while opened, saved state. */
    public boolean j;
    public boolean k;
    public Bundle l;

    public a_2(Activity activity) {
        a = activity;
        h = Math.round(activity.getResources().getDisplayMetrics().density * 180);
    }
}
