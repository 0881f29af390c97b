/*
 * A minimal log writer. get returns one shared instance with a DEBUG floor, so its debug calls
 * always reach Log.d. tagWithPrefix shortens long tags.
 */
package logging;

import android.util.Log;

/** Log writer that drops messages below its minimum level. */
public class Logger {
    private static final Logger DEFAULT = new Logger(Log.DEBUG);

    private final int minLevel;

    public Logger(int minLevel) {
        this.minLevel = minLevel;
    }

    public static Logger get() {
        return DEFAULT;
    }

    /** "WM-" and at most the first 20 characters of the tag. */
    public static String tagWithPrefix(String tag) {
        // The result is 23 characters at most. For example, a 26-letter tag A to Z becomes WM-
        // followed by A to T. A null tag throws NullPointerException.
        return "WM-" + (tag.length() > 20 ? tag.substring(0, 20) : tag);
    }

    public void debug(String tag, String message) {
        if (minLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }
}
