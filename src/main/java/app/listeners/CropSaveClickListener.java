/*
 * Saves the image now cropped in the activity's crop view when the save control is clicked,
 * choosing between two FileScanner routines by the device's API level.
 */
package app.listeners;

import android.os.Build;
import android.view.View;

import com.ixbevex.Wallpaperforiphone14HD.CropWallActivity;

import utils.FileScanner;

public final class CropSaveClickListener implements View.OnClickListener {
    private final CropWallActivity activity;

    public CropSaveClickListener(CropWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Android 7.0 (API 24, N) and later use saveCroppedImage, and older devices use the legacy
        // routine with the same arguments.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            FileScanner.saveCroppedImage(activity,activity.cropView.getCroppedImage());
        else FileScanner.saveCroppedImageLegacy(activity,activity.cropView.getCroppedImage());
    }
}
