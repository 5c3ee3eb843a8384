package sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Helper class to clean scoped shared preferences.
 */
public final class ScopedPrefsCleaner {

	public static final int DEFAULT_SCOPE = 0;

	/**
	 * Get the shared pref name from placement
	 */
	public static String getScopePrefsName(final String appId, final AdPlacement placement) {
		// A widget placement maps to a per-app file; session and app placements share one file each.
		switch (placement) {
			case WIDGET:
				return appId + "widget";

			case SESSION:
				return "session";

			case APP:
				return "app";
			default:
				return null;
		}
	}

	/**
	 * Reset cookie session usage by placement
	 */
	public static synchronized void clearScopedCookies(final Context context, String appId, final AdPlacement placement){
		// Failures are logged, not thrown. Synchronized on the class, so concurrent clears run one
		// at a time.
		try {
			SharedPreferences prefs = context.getSharedPreferences(getScopePrefsName(appId, placement), Context.MODE_PRIVATE);

			SharedPreferences.Editor editor = prefs.edit();
			editor.clear();

			// apply updates memory now and writes to disk asynchronously.
			editor.apply();

		} catch (Exception e) {
            SdkLog.logErrorTagged("f", "Error when trying to reset  cookie \n" + e.getMessage());
		}
	}

}
