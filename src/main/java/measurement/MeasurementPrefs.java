/*
 * Stores measurement values in shared preferences through small typed wrappers, each bound to one
 * key. The wrappers' constructors are package-private, so only this class creates them.
 */
package measurement;

import android.content.SharedPreferences;

/** Measurement values kept in shared preferences, one key each. */
public class MeasurementPrefs {
    public final StringPref deepLinkUrl;
    public final LongPref deepLinkTime;

    public MeasurementPrefs(SharedPreferences preferences) {
        deepLinkUrl = new StringPref(preferences, "deep_link_url");
        deepLinkTime = new LongPref(preferences, "deep_link_time");
    }

    public static final class StringPref {
        private final SharedPreferences preferences;
        private final String key;

        StringPref(SharedPreferences preferences, String key) {
            this.preferences = preferences;
            this.key = key;
        }

        public String get() {
            // Returns null when the key has never been written.
            return preferences.getString(key, null);
        }

        public void set(String value) {
            // apply updates the in-memory value at once and writes to disk in the background, so
            // get sees the new value right away.
            preferences.edit().putString(key, value).apply();
        }
    }

    public static final class LongPref {
        private final SharedPreferences preferences;
        private final String key;

        LongPref(SharedPreferences preferences, String key) {
            this.preferences = preferences;
            this.key = key;
        }

        public long get() {
            // Returns 0 when the key has never been written.
            return preferences.getLong(key, 0L);
        }

        public void set(long value) {
            preferences.edit().putLong(key, value).apply();
        }
    }
}
