// Stand-in for myTarget's d_2 click target (see s_2).
package com.my.target;

import android.view.View;

public class d_2 extends s_2 {
    public d_2(View.OnClickListener action) {
        super(action);
    }
}
