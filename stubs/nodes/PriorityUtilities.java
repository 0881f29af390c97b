// Stand-in for the Realtime Database client's PriorityUtilities.parsePriority.
package nodes;

import database.DatabaseFailure;
import repo.NodePath;

public final class PriorityUtilities {

    private PriorityUtilities() {
    }

    /** null gives the empty priority, a String or Number a leaf; anything else is refused. */
    public static Node parsePriority(NodePath path, Object priority) {
        if (priority == null) {
            return Node.EMPTY;
        }
        if (priority instanceof String || priority instanceof Number) {
            return Node.leaf(priority);
        }
        // The library also accepts a server-value Map as a priority.
        throw new DatabaseFailure("Invalid Firebase Database priority at " + path + ": " + priority);
    }
}
