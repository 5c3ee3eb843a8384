/*
 * Hands the bitmap to FileSaver.setWallpaper on the AsyncTask worker thread; its false result on
 * IOException becomes the failure toast on the main thread.
 */
package utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Sets a loaded image as the device wallpaper off the main thread.
 */
public final class SetWallpaperTask extends AsyncTask<Void, Void, Boolean> {
    private final Activity activity;
    private final Bitmap bitmap;

    public SetWallpaperTask(Activity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return FileSaver.setWallpaper(activity, bitmap);
    }

    @Override
    protected void onPostExecute(Boolean done) {
        // done is never null, since it is an autoboxed boolean.
        Toast.makeText(activity, done ? "Wallpaper set" : "Could not set the wallpaper", Toast.LENGTH_SHORT).show();
    }
}
