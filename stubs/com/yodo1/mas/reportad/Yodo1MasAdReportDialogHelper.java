// Stand-in for the Yodo1 MAS ad SDK's ad-report dialog helper: closes the dialog, opens or closes the menu.
package com.yodo1.mas.reportad;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupMenu;

public final class Yodo1MasAdReportDialogHelper {
    public static void a(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void b(PopupMenu menu, View view) {
        menu.show();
    }

    public static void e(PopupMenu menu, View view) {
        menu.dismiss();
    }
}
