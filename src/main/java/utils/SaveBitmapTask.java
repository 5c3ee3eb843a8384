/*
 * Runs FileSaver.save on the AsyncTask worker thread and reports the outcome with a toast on the
 * main thread. A failed save is logged and passed on as a null file, which selects the failure
 * message.
 */
package utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

/**
 * Writes a downloaded wallpaper under FileSaver.savePath off the main thread.
 */
public final class SaveBitmapTask extends AsyncTask<Void, Void, File> {
    private final Activity activity;
    private final Bitmap bitmap;
    private final String name;

    public SaveBitmapTask(Activity activity, Bitmap bitmap, String name) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.name = name;
    }

    @Override
    protected File doInBackground(Void... params) {
        try {
            return FileSaver.save(bitmap, name);
        } catch (IOException e) {
            Log.e("SaveBitmapTask", "Could not save " + name, e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        // onPostExecute runs on the main thread, where the Toast has to be shown.
        Toast.makeText(activity, file != null ? "Saved" : "Could not save", Toast.LENGTH_SHORT).show();
    }
}
