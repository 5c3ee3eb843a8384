// Stand-in for myTarget's l7_2 click target (see s_2).
package com.my.target;

import android.view.View;

public class l7_2 extends s_2 {
    public l7_2(View.OnClickListener action) {
        super(action);
    }

    public static void c(l7_2 target, View view) {
        a(target, view);
    }
}
