/*
 * Writes bitmaps into a Wallpapers folder under the public Pictures directory and hands bitmaps to
 * WallpaperManager. The path-based setWallpaper decodes the file and delegates to the bitmap
 * overload, which logs and returns false on IOException, so a toast appears only on success.
 */
package utils;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stores wallpapers under savePath and sets them as the device wallpaper.
 */
public final class FileSaver {
    public static final String savePath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "Wallpapers";

    /**
     * Writes the bitmap as savePath/name (JPEG for .jpg/.jpeg names, PNG otherwise).
     */
    public static File save(Bitmap bitmap, String name) throws IOException {
        File dir = new File(savePath);
        dir.mkdirs();
        // Only the last path segment of name is kept, so "a/b.png" is written as savePath/b.png.
        File file = new File(dir, new File(name).getName());
        // Matching runs on the lowercased name: "X.JPEG" gives JPEG, "x.webp" gives PNG.
        boolean jpeg = file.getName().toLowerCase().matches(".*\\.jpe?g");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100; PNG ignores the quality value.
            bitmap.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static boolean setWallpaper(Context context, Bitmap bitmap) {
        try {
            WallpaperManager.getInstance(context).setBitmap(bitmap);
            return true;
        } catch (IOException e) {
            Log.e("FileSaver", "Could not set the wallpaper", e);
            return false;
        }
    }

    public static void setWallpaper(Context context, String path) {
        if (setWallpaper(context, BitmapFactory.decodeFile(path))) {
            Toast.makeText(context, "Wallpaper set", Toast.LENGTH_SHORT).show();
        }
    }
}
