// Stand-in for the Realtime Database client's repo Context and its run loop: one worker thread per repo.
package repo;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class RepoContext {

    public final RunLoop runLoop = new RunLoop();

    public static final class RunLoop {
        public final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "database-run-loop");
            thread.setDaemon(true);
            return thread;
        });
    }
}
