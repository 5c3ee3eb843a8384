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
		// Depends on AdPlacement's ordinal order: the first placement maps to a per-app widget
		// file, the second to "session", the third to "app". Reordering the enum changes which
		// file gets cleared. Other placements give null.
		switch (placement.ordinal()) {
			case 0:
				return appId + "widget";

			case 1:
				return "session";

			case 2:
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
