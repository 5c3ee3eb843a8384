/*
 * Dispatches clicks by the mode given at construction. Mode 0 calls navLayout.a on a MainActivity,
 * and mode 1 passes the target and view to s_2.a. Any other mode hands a PopupMenu to the ad
 * report helper.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupMenu;

import com.ixbevex.Wallpaperforiphone14HD.MainActivity;
import com.my.target.s_2;
import com.yodo1.mas.reportad.Yodo1MasAdReportDialogHelper;

public final class SecondaryActionClickListener implements View.OnClickListener {
    private final int mode;
    /**
     * The target is cast in onClick according to mode, so a mismatched pair fails with
     * ClassCastException at click time.
     */
    private final Object target;

    public SecondaryActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                activity.navLayout.a(1.0F, true);
                break;
            }
            case 1: {
                s_2.a((s_2) target, v);
                break;
            }
            default: {
                PopupMenu report = (PopupMenu) target;
                Yodo1MasAdReportDialogHelper.e(report,v);
                break;
            }
        }
    }
}
