// Stand-in for the Realtime Database client's PriorityUtilities.parsePriority, under the obfuscated name the app calls.
package com.facebook.imagepipeline.nativecode;

import database.DatabaseFailure;
import nodes.Node;
import repo.NodePath;

public final class c_2 {

    private c_2() {
    }

    /** null gives the empty priority, a String or Number a leaf; anything else is refused. */
    public static Node B(NodePath path, Object priority) {
        if (priority == null) {
            return Node.EMPTY;
        }
        if (priority instanceof String || priority instanceof Number) {
            return Node.leaf(priority);
        }
        throw new DatabaseFailure("Invalid Firebase Database priority at " + path + ": " + priority);
    }
}
