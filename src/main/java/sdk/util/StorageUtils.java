/*
 * Provides a temporary folder under the app's private files directory, created if missing, and
 * reads the real display width or height.
 */
package sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;

/**
 * Storage utility class
 */

public final class StorageUtils {

	public static final int DEFAULT_VALUE = 0;

	/**
	 * Get the path for storing temporary data in the inner storage
	 * @return inner path
	 */
	public static File getKsdkTempDir(Context context){

		// Stays null only when an exception occurs before the path is assigned, so callers must
		// handle a null result.
		File path = null;

		try {
			final File parent = context.getFilesDir();
			path = new File(parent.getAbsolutePath() + File.separator + "KsdkTemp");
			// mkdirs also creates missing parent folders; an existing folder is left untouched.
			if (!path.exists()) {
				path.mkdirs();
			}
		} catch (Exception e) {
			Log.d("jdoe", "assetFile | getInnerStoragePathIfPosible execption | "+e.getLocalizedMessage());
            SdkLog.logError("Problem initiating storage location: \n\n" + e.getMessage());
		}

		return path;
	}

	/**
	 * The annotation silences lint's API-level check for getRealSize; the method otherwise matches
	 * DisplayUtils.getRealDisplayDimension, returning x when getWidth is true and y otherwise.
	 */
	@SuppressLint("NewApi")
	public static int getRealDisplayDimension(final Context context, final boolean getWidth) {
		int result;
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		if (getWidth){
			Point point = new Point();
			display.getRealSize(point);
			result = point.x;
		} else {
			Point point = new Point();
			display.getRealSize(point);
			result = point.y;
		}
		return result;
	}
}
