/*
 * Static helpers that read display density, screen size class and physical screen size from
 * Android's resources, configuration and default display. None of them keeps state, and each
 * method queries the system again on every call.
 */
package sdk.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public final class DisplayUtils {

	/**
	 * Converts dp to pixel
	 */
	public static float dpToPx(final float dp){
		// Uses system resources rather than a context. 160 dpi is the baseline where 1 dp equals 1
		// px, so 10 dp at 480 dpi gives 10 × 3 = 30 px.
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		return dp * (metrics.densityDpi / 160f);
	}

    public static float getScaleFactor(final Context context) {
        // A null context skips every adjustment and leaves the factor at 1.
        float factor = 1;
        if (context != null){
            float density = context.getResources().getDisplayMetrics().density;
            // Normalises against a density of 3.0, so 3.0 gives 1.0 and 2.0 gives about 0.667.
            // Large screens then multiply by 1.25 and xlarge screens by 1.5, so 2.0 on a large
            // screen gives about 0.833.
            factor = density / 3.0f;
            if ((context.getResources().getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                factor = factor * 1.25f;
            } else if ((context.getResources().getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                factor = factor * 1.5f;
            }
        }

        // Logged on every call, including the null-context case.
        SdkLog.logDebugTagged("d", ">>>>Scale factor = "+String.valueOf(factor));
        return factor;
    }

	/**
	 * Get the diagonal size of the
	 * screen in inches
	 */
	public static double getScreenDiagonalInches(Context context) {
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		final Display display = windowManager.getDefaultDisplay();

		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		// These app-window metrics are the fallback values when the real size cannot be read.
		int realWidth = outMetrics.widthPixels;
		int realHeight = outMetrics.heightPixels;

		// Real size through reflection; on failure the metrics above are kept
		Point realSize = new Point();
		try {
			// Looks up getRealSize by reflection and fills realSize with the full physical size;
			// any exception leaves the window metrics in place.
			Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
			realWidth = realSize.x;
			realHeight = realSize.y;
		} catch (Exception e) {
		}

		DisplayMetrics dm = new DisplayMetrics();
		WindowManager manager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		manager.getDefaultDisplay().getMetrics(dm);
		// Pixels divided by each axis's dpi give inches, and the diagonal is the square root of
		// the summed squares. For example, 1080 × 1920 at 480 dpi gives 2.25 and 4.0 inches, and a
		// diagonal of about 4.589.
		double x = Math.pow(realWidth/dm.xdpi,2);
		double y = Math.pow(realHeight/dm.ydpi,2);
		double screenInches = Math.sqrt(x+y);
		// Rounds to one decimal place: 4.589 × 10 = 45.89, which rounds to 46, giving 4.6.
		screenInches = (double) Math.round(screenInches * 10) / 10;

		return screenInches;
	}

	/**
	 * Check if the screen size class is anything other than normal
	 */
	public static boolean isNotSmallScreen(Context context) {
		// A null context counts as not small.
		if ( null == context ) return true;

		// Only the normal size class returns false; small, large, xlarge and undefined all return
		// true.
		if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
				Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			return false;
		} else {
			return true;
		}
	}


	/**
	 * Get the real screen width or height
	 */
	public static int getRealDisplayDimension(final Context context, final boolean getWidth) {
		int res;
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// Both branches read the real display size, which includes system decorations; the flag
		// only picks x or y.
		if (getWidth) {
			Point point = new Point();
			display.getRealSize(point);
			res = point.x;
		} else {
			Point point = new Point();
			display.getRealSize(point);
			res = point.y;
		}
		return res;
	}

	/**
	 * Get the real screen dimensions
	 * @return Point res
	 */
	public static Point getRealDisplaySize(final Context context) {
		android.graphics.Point realSize = new android.graphics.Point();
		Display display = ((android.view.WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// getRealSize fills the point passed in, and that point is returned.
		display.getRealSize(realSize);
		return realSize;
	}
}
