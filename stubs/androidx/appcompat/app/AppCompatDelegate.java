// Stands in for androidx.appcompat.app.AppCompatDelegate (AndroidX appcompat, not served): holds the app-wide default night mode that AppCompatActivity applies.
package androidx.appcompat.app;

public abstract class AppCompatDelegate {
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;
    public static final int MODE_NIGHT_UNSPECIFIED = -100;

    private static int sDefaultNightMode = MODE_NIGHT_UNSPECIFIED;

    public static void setDefaultNightMode(int mode) {
        // The mode is only stored here; AppCompat also reapplies it to running activities.
        sDefaultNightMode = mode;
    }

    public static int getDefaultNightMode() {
        return sDefaultNightMode;
    }
}
