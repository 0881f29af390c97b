/*
 * Static helpers for a status kept as a plain int, with no instances; ordinal turns a stored value
 * into its zero-based position.
 */
package app.giphy;

/**
 * NetworkState's status, kept as an int: 1 IDLE, 2 LOADING, 3 LOADED, 4 ERROR (value = ordinal + 1).
 */
public final class NetworkStatus {

    private NetworkStatus() {
    }

    public static int ordinal(int value) {
        return value - 1;
    }

    public static String name(int status) {
        switch (status) {
            case 1: return "IDLE";
            case 2: return "LOADING";
            case 3: return "LOADED";
            case 4: return "ERROR";
            // Any value outside 1 to 4, including 0, has no name and yields null.
            default: return null;
        }
    }
}
