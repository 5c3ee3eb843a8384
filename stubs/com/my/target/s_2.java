// Stand-in for myTarget's s_2 click target: its click runs the action it was given.
package com.my.target;

import android.view.View;

public class s_2 {
    public final View.OnClickListener action;

    public s_2(View.OnClickListener action) {
        this.action = action;
    }

    public static void a(s_2 target, View view) {
        target.action.onClick(view);
    }
}
