package utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * "Send via app": shares the image file through the chooser, then closes the dialog.
 */
public final class ShareOptionListener implements View.OnClickListener {
    private final Dialog dialog;
    private final Activity activity;
    private final String urlPath;
    private final String item;

    public ShareOptionListener(Dialog dialog, Activity activity, String urlPath, String item) {
        this.dialog = dialog;
        this.activity = activity;
        this.urlPath = urlPath;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Both a bare path and a "file://" prefix name a local file.
        File file = new File(Uri.parse(urlPath + item).getPath());
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, "Share via"));
        dialog.dismiss();
    }
}
