/*
 * Handles a click on a dialog control by mode. Mode 0 only dismisses the dialog, and any other
 * mode passes the dialog and clicked view to the ad report dialog helper.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.yodo1.mas.reportad.Yodo1MasAdReportDialogHelper;

public final class DialogActionClickListener implements View.OnClickListener {
    private final int mode;
    private final Dialog dialog;

    public DialogActionClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                dialog.dismiss();
                break;
            }
            // Every non-zero mode, negative values included, takes this branch.
            default: {
                Yodo1MasAdReportDialogHelper.a(dialog,v);
                break;
            }
        }
    }
}
