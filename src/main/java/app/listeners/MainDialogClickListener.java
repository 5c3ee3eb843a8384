/*
 * Forwards a click on a MainActivity dialog control to MainActivity.dismissAndExit with the stored
 * activity and dialog, leaving all further work to that static method.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.ixbevex.Wallpaperforiphone14HD.MainActivity;

public final class MainDialogClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final MainActivity activity;

    public MainDialogClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        MainActivity.dismissAndExit(activity, dialog);
    }
}
