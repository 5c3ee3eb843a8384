/*
 * Walks the primary external storage tree for folders that directly contain images, lists the
 * images in one folder, checks runtime permissions, and asks the media scanner to index saved
 * wallpapers. Folder walking and file listing share isImage, so both agree on which files count.
 * Crops are saved through FileSaver.save into the same folder that scan indexes.
 */
package utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Finds the device's image folders and their images, checks storage permissions and stores cropped
 * images.
 */
public final class FileScanner {
    public static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Returns true at the first permission not granted; an empty array returns false.
     */
    public static boolean lacksPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /** Real display height, system bars included. */
    public static int getDisplayHeight(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        return size.y;
    }

    /** Height of the app area. */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    private static boolean isImage(File file) {
        // Only regular files ending in .jpg, .jpeg, .png or .webp count, in any letter case.
        return file.isFile() && file.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp)");
    }

    /**
     * Absolute paths of the shared-storage folders that hold images directly, sorted; hidden
     * folders are skipped.
     */
    public static String[] listFolders(Context context) {
        List<String> folders = new ArrayList<>();
        // The result is sorted by full path as plain strings, so /a/B sorts before /a/b.
        collectFolders(Environment.getExternalStorageDirectory(), folders);
        String[] result = folders.toArray(new String[0]);
        Arrays.sort(result);
        return result;
    }

    /**
     * Depth-first: a folder is added only after all its children are visited, so subfolders come
     * before their parent until listFolders sorts. Hidden folders are never entered, so images
     * inside them or below them are not found.
     */
    private static void collectFolders(File dir, List<String> folders) {
        File[] children = dir.listFiles();
        // listFiles returns null for unreadable or non-directory paths, which then add nothing.
        if (children == null) return;
        boolean hasImage = false;
        for (File child : children) {
            if (child.isDirectory() && !child.getName().startsWith(".")) {
                collectFolders(child, folders);
            } else if (isImage(child)) {
                hasImage = true;
            }
        }
        if (hasImage) folders.add(dir.getAbsolutePath());
    }

    /** Names of the images in the folder, sorted. */
    public static String[] listFiles(Context context, String folder) {
        List<String> names = new ArrayList<>();
        // A missing or unreadable folder yields an empty array, not null.
        File[] children = new File(folder).listFiles();
        if (children != null) {
            for (File child : children) {
                if (isImage(child)) names.add(child.getName());
            }
        }
        String[] result = names.toArray(new String[0]);
        Arrays.sort(result);
        return result;
    }

    /** Asks the media scanner to index the saved wallpapers, so galleries show them. */
    public static void scan(Context context) {
        File[] files = new File(FileSaver.savePath).listFiles();
        // No save folder yet means there is nothing to scan.
        if (files == null) return;
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getAbsolutePath();
        }
        MediaScannerConnection.scanFile(context, paths, null, null);
    }

    public static void saveCroppedImage(Activity activity, Bitmap bitmap) {
        try {
            // A millisecond timestamp in the name keeps successive crops from overwriting each
            // other.
            FileSaver.save(bitmap, "crop_" + System.currentTimeMillis() + ".jpg");
            Toast.makeText(activity, "Saved", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Log.e("FileScanner", "Could not save the cropped image", e);
        }
    }

    public static void saveCroppedImageLegacy(Activity activity, Bitmap bitmap) {
        saveCroppedImage(activity, bitmap);
    }
}
