package app.core;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Selects the night mode the app's activities start in: 2 dark, 1 light.
 */
public final class NightModeHelper {

    private NightModeHelper() {
    }

    public static void setMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
