/*
 * Applies the switch's checked state as the app-wide night mode. It stores the chosen
 * AppCompatDelegate mode constant under the night_mode key in the wall_data preferences, which
 * other code shares through the static AppPrefs.preferences field.
 */
package app.listeners;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.ixbevex.Wallpaperforiphone14HD.MainActivity;

import utils.AppPrefs;

public final class NightModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final MainActivity activity;

    public NightModeSwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isDarkTheme) {
        int nightMode = (isDarkTheme) ? AppCompatDelegate.MODE_NIGHT_YES
                : AppCompatDelegate.MODE_NIGHT_NO;
        // setDefaultNightMode applies to all AppCompat activities, so open screens may be
        // recreated with the new theme.
        AppCompatDelegate.setDefaultNightMode(nightMode);
        // Preferences are opened lazily from the application context if AppPrefs.preferences is still
        // unset.
        if (AppPrefs.preferences == null) {
            AppPrefs.preferences = activity.getApplicationContext().getSharedPreferences("wall_data", Context.MODE_PRIVATE);
        }
        // apply writes in the background, and the stored value is the mode constant, not the
        // boolean.
        AppPrefs.preferences.edit().putInt("night_mode", nightMode).apply();
    }
}
