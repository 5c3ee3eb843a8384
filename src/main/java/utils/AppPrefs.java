package utils;

import android.content.SharedPreferences;

/**
 * The app's "wall_data" preferences, opened lazily from the application context by whoever needs
 * them first.
 */
public final class AppPrefs {
    public static SharedPreferences preferences;
}
