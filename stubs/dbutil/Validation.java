// Stand-in for the Realtime Database client's Validation: path and value checks before a write.
package dbutil;

import java.util.List;
import java.util.Map;

import database.DatabaseFailure;

public final class Validation {

    private Validation() {
    }

    public static void validatePathString(String path) {
        if (hasInvalidChar(path, "[].#$")) {
            throw new DatabaseFailure("Invalid Firebase Database path: " + path
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }

    /** As validatePathString, but a leading ".info" is allowed. */
    public static void validateRootPathString(String path) {
        if (path.startsWith(".info")) {
            validatePathString(path.substring(5));
        } else if (path.startsWith("/.info")) {
            validatePathString(path.substring(6));
        } else {
            validatePathString(path);
        }
    }

    /** Map and List values are walked: keys must be valid, leaves String, Number, Boolean or null. */
    public static void validateWritableObject(Object value) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object key = entry.getKey();
                if (!(key instanceof String) || ((String) key).isEmpty() || hasInvalidChar((String) key, "[].#$/")) {
                    throw new DatabaseFailure("Invalid key: " + key + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
                }
                validateWritableObject(entry.getValue());
            }
        } else if (value instanceof List) {
            for (Object item : (List<?>) value) {
                validateWritableObject(item);
            }
        } else if (value != null && !(value instanceof String) && !(value instanceof Number) && !(value instanceof Boolean)) {
            throw new DatabaseFailure("Failed to parse to snapshot. Value of type " + value.getClass().getName() + " can't be written");
        }
    }

    private static boolean hasInvalidChar(String s, String invalid) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 0x20 || c == 0x7f || invalid.indexOf(c) >= 0) {
                return true;
            }
        }
        return false;
    }
}
