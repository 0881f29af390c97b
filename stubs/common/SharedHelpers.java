// Stand-in for the Realtime Database client's NodeUtilities.NodeFromJSON: plain values to a Node.
package common;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import database.DatabaseFailure;
import nodes.Node;

public final class SharedHelpers {

    private SharedHelpers() {
    }

    /** Map (and List, keyed by index) -> children, String/Number/Boolean -> leaf, null or empty -> empty; the priority is attached. */
    public static Node toNode(Object value, Node priority) {
        Node node;
        if (value == null) {
            node = Node.EMPTY;
        } else if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            node = Node.leaf(value);
        } else if (value instanceof Map || value instanceof List) {
            Map<String, Node> children = new HashMap<>();
            if (value instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    children.put(String.valueOf(entry.getKey()), toNode(entry.getValue(), Node.EMPTY));
                }
            } else {
                List<?> list = (List<?>) value;
                for (int i = 0; i < list.size(); i++) {
                    children.put(String.valueOf(i), toNode(list.get(i), Node.EMPTY));
                }
            }
            node = Node.of(children);
        } else {
            throw new DatabaseFailure("Failed to parse node with class " + value.getClass().getName());
        }
        return node.withPriority(priority);
    }
}
