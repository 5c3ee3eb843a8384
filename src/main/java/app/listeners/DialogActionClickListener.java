package app.listeners;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import com.yodo1.mas.reportad.Yodo1MasAdReportDialogHelper;

public final class DialogActionClickListener implements View.OnClickListener {
    private final int mode;
    /**
     * Declared as KeyEvent.Callback, but the constructor accepts only a Dialog, so the casts below
     * always succeed.
     */
    private final KeyEvent.Callback dialog;

    public DialogActionClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 dismisses the dialog. Any other mode passes the dialog and clicked view to the
        // report helper.
        switch (mode) {
            case 0: {
                Dialog d = (Dialog) dialog;
                d.dismiss();
                break;
            }
            default: {
                Dialog d = (Dialog) dialog;
                Yodo1MasAdReportDialogHelper.a(d,v);
                break;
            }
        }
    }
}
