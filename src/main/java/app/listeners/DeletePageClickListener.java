/*
 * Deletes the wallpaper file on the current pager page after a confirmation dialog, then rebuilds
 * the pager from the shortened path list. It reads and edits the activity's wallpapers list and
 * pager through the preview listener's activity field. It sets a result on the activity and closes
 * the activity once no wallpapers remain.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ixbevex.Wallpaperforiphone14HD.PagerPreviewActivity;

import adapters.PagerPreviewAdapter;

import java.io.File;

public final class DeletePageClickListener implements View.OnClickListener {
    private final PagerPreviewActivity.PreviewClickListener clickListener;
    private final Dialog dialog;

    public DeletePageClickListener(PagerPreviewActivity.PreviewClickListener clickListener, Dialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is dismissed first, so it closes even when the file is missing and nothing
        // else happens.
        dialog.dismiss();
        PagerPreviewActivity activity = clickListener.activity;
        File file = new File(activity.wallpapers.get(activity.pager.getCurrentItem()));
        if (file.exists()) {
            file.delete();
            // Stay on the current position when it is still valid, otherwise go to the first page
            int position = activity.wallpapers.size() > 0 && activity.pager.getCurrentItem() < activity.wallpapers.size()
                    ? activity.pager.getCurrentItem() : 0;
            // Removal uses the current pager index, which still points at the deleted entry
            // because the adapter has not been replaced yet.
            activity.wallpapers.remove(activity.pager.getCurrentItem());
            // A new adapter is built over the updated list, so the pager redraws without the
            // removed path.
            PagerPreviewAdapter adapter = new PagerPreviewAdapter(activity, activity.wallpapers, activity.urlPrefix);
            activity.pager.setAdapter(adapter);
            // Result code 10 is set whether or not the activity then finishes.
            activity.setResult(10, new Intent());
            if (activity.wallpapers.size() > 0) {
                activity.pager.setCurrentItem(position);
            } else {
                activity.finish();
            }
        }
    }
}
