// Stand-in for the Realtime Database client's completion listener that completes a write's task.
package dbutil;

import database.DatabaseFailure;
import database.DbReference;
import tasks.TaskSource;

public final class TaskCompletionListener {

    private final TaskSource source;

    public TaskCompletionListener(TaskSource source) {
        this.source = source;
    }

    public void onComplete(DatabaseFailure error, DbReference ref) {
        if (error == null) {
            source.setResult(null);
        } else {
            source.setException(error);
        }
    }
}
