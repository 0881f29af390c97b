// Stand-in for the Realtime Database client's ValidationPath: depth and byte-length limits of a write's key paths.
package validation;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import database.DatabaseFailure;
import repo.NodePath;

public final class WriteValidator {

    private static final int MAX_DEPTH = 32;
    private static final int MAX_BYTES = 768;

    private final List<String> keys;

    public WriteValidator(NodePath path) {
        keys = new ArrayList<>(path.keys());
    }

    /** Checks the path; a Map or List value is walked and each key path under it is checked too. */
    public void check(Object value) {
        if (keys.size() > MAX_DEPTH) {
            throw new DatabaseFailure("Path specified exceeds the maximum depth that can be written (" + MAX_DEPTH + ") or object contains a cycle " + this);
        }
        if (String.join("/", keys).getBytes(StandardCharsets.UTF_8).length > MAX_BYTES) {
            throw new DatabaseFailure("Data has a key path longer than " + MAX_BYTES + " bytes (" + this + ")");
        }
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                walk(String.valueOf(entry.getKey()), entry.getValue());
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                walk(String.valueOf(i), list.get(i));
            }
        }
    }

    private void walk(String key, Object value) {
        keys.add(key);
        check(value);
        keys.remove(keys.size() - 1);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", keys);
    }
}
