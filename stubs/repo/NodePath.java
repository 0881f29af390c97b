// Stand-in for the Realtime Database client's Path: the keys from the root to a location.
package repo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nodes.ChildKey;

public final class NodePath {

    private final List<String> keys = new ArrayList<>();

    /** Splits on '/' and skips empty segments. */
    public NodePath(String path) {
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
    }

    public List<String> keys() {
        return Collections.unmodifiableList(keys);
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public NodePath child(NodePath other) {
        NodePath path = new NodePath("");
        path.keys.addAll(keys);
        path.keys.addAll(other.keys);
        return path;
    }

    /** The last key, or null for the root. */
    public ChildKey getBack() {
        return keys.isEmpty() ? null : new ChildKey(keys.get(keys.size() - 1));
    }

    @Override
    public String toString() {
        return keys.isEmpty() ? "/" : "/" + String.join("/", keys);
    }
}
