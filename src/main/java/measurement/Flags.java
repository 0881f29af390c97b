/*
 * Holds long-valued settings in a map keyed by name, starting with the session timeout default.
 * set overwrites any value, defaults included.
 */
package measurement;

import java.util.HashMap;
import java.util.Map;

/** Measurement settings read as longs, with their defaults. */
public class Flags {
    public static final String SESSION_TIMEOUT = "session_timeout";

    private final Map<String, Long> values = new HashMap<>();

    public Flags() {
        values.put(SESSION_TIMEOUT, 1800000L);
    }

    /**
     * appId does not affect the lookup. Keys never set return 0.
     */
    public long getLong(String appId, String key) {
        Long value = values.get(key);
        return value != null ? value : 0L;
    }

    public void set(String key, long value) {
        values.put(key, value);
    }
}
