// Stand-in for the Realtime Database client's write runnables posted to the repo run loop (kind 1: set a value).
package ops;

import database.DbReference;
import dbutil.ListenerPair;
import dbutil.TaskCompletionListener;
import nodes.Node;

public final class WriteOperation implements Runnable {

    private final int kind;
    private final Node node;
    private final DbReference ref;
    private final ListenerPair listeners;

    public WriteOperation(int kind, Node node, DbReference ref, ListenerPair listeners) {
        this.kind = kind;
        this.node = node;
        this.ref = ref;
        this.listeners = listeners;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ref.repo.setValue(ref.path, node, (TaskCompletionListener) listeners.second);
                break;
        }
    }
}
