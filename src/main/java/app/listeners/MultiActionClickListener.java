/*
 * Shares one click handler across four kinds of target, chosen by the mode given at construction.
 * Mode 0 dismisses a Dialog, and modes 1 and 2 pass the target and view to static calls on d_2 and
 * l7_2. Any other mode hands a PopupMenu to the ad report helper.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupMenu;

import com.my.target.d_2;
import com.my.target.l7_2;
import com.yodo1.mas.reportad.Yodo1MasAdReportDialogHelper;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * The target is held as Object and cast by mode, so the target type must match the mode or
     * onClick throws ClassCastException.
     */
    private final Object target;
    private final int mode;

    public MultiActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                break;
            }
            case 1: {
                d_2.a((d_2) target, v);
                break;
            }
            case 2: {
                l7_2.c((l7_2) target, v);
                break;
            }
            default: {
                PopupMenu report = (PopupMenu) target;
                Yodo1MasAdReportDialogHelper.b(report,v);
                break;
            }
        }
    }
}
