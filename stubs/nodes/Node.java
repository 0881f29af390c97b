// Stand-in for the Realtime Database client's Node (EmptyNode, leaf nodes, ChildrenNode): an immutable data tree with a priority.
package nodes;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import repo.NodePath;

public final class Node {

    public static final Node EMPTY = new Node(null, new TreeMap<>(), null);

    private final Object value;
    private final TreeMap<String, Node> children;
    private final Node priority;

    private Node(Object value, TreeMap<String, Node> children, Node priority) {
        this.value = value;
        this.children = children;
        this.priority = priority;
    }

    /** A String, Number or Boolean. */
    public static Node leaf(Object value) {
        return new Node(value, new TreeMap<>(), null);
    }

    /** Children sorted by key; empty children are left out. */
    public static Node of(Map<String, Node> children) {
        // Plain string order, so "10" comes before "2"; the library's ChildKey order puts integer
        // keys first, in numeric order.
        TreeMap<String, Node> sorted = new TreeMap<>();
        for (Map.Entry<String, Node> entry : children.entrySet()) {
            if (!entry.getValue().isEmpty()) {
                sorted.put(entry.getKey(), entry.getValue());
            }
        }
        return sorted.isEmpty() ? EMPTY : new Node(null, sorted, null);
    }

    public boolean isEmpty() {
        return value == null && children.isEmpty();
    }

    public Node getPriority() {
        return priority == null ? EMPTY : priority;
    }

    /** The empty node keeps no priority. */
    public Node withPriority(Node priority) {
        return isEmpty() ? this : new Node(value, children, priority.isEmpty() ? null : priority);
    }

    public Node getChild(NodePath path) {
        Node node = this;
        for (String key : path.keys()) {
            Node child = node.children.get(key);
            node = child == null ? EMPTY : child;
        }
        return node;
    }

    /** A copy with the node at the path replaced (an empty node removes it); a leaf on the way becomes children. */
    public Node updateChild(NodePath path, Node node) {
        return update(path.keys(), 0, node);
    }

    private Node update(List<String> keys, int index, Node node) {
        if (index == keys.size()) {
            return node;
        }
        Node child = children.get(keys.get(index));
        Map<String, Node> updated = new TreeMap<>(children);
        updated.put(keys.get(index), (child == null ? EMPTY : child).update(keys, index + 1, node));
        return of(updated).withPriority(getPriority());
    }

    /** Plain Java: a leaf's value, a Map of the children's values, or null when empty. */
    public Object getValue() {
        if (value != null || children.isEmpty()) {
            return value;
        }
        // Always a Map here; the library's ChildrenNode returns a List when the keys are integers
        // filling at least half their range.
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Node> entry : children.entrySet()) {
            map.put(entry.getKey(), entry.getValue().getValue());
        }
        return map;
    }
}
