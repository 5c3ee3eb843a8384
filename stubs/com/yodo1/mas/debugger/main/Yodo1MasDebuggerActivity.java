// Stand-in for the MAS debugger screen: c closes it.
package com.yodo1.mas.debugger.main;

import android.app.Activity;

public class Yodo1MasDebuggerActivity extends Activity {
    public static void c(Yodo1MasDebuggerActivity activity) {
        activity.finish();
    }
}
