/*
 * Click handler that copies urlPath followed by item to the clipboard as plain text labelled
 * "link", confirms with a toast and dismisses the given dialog.
 */
package utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * "Copy link": puts the image's link on the clipboard, then closes the dialog.
 */
public final class ShareDialogListener implements View.OnClickListener {
    private final Dialog dialog;
    private final Activity activity;
    private final String urlPath;
    private final String item;

    public ShareDialogListener(Dialog dialog, Activity activity, String urlPath, String item) {
        this.dialog = dialog;
        this.activity = activity;
        this.urlPath = urlPath;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The two parts are joined as they are, so urlPath must carry its own separator: "base/" +
        // "a.jpg" gives "base/a.jpg", but "base" gives "basea.jpg".
        clipboard.setPrimaryClip(ClipData.newPlainText("link", urlPath + item));
        Toast.makeText(activity, "Link copied", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
