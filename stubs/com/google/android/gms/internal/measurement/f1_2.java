// Stand-in for the Play services measurement SDK client known only by its obfuscated name (Play services are not served).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class f1_2 {
    /** Registered listeners as Pair(listener, b1_2 wrapper); also the lock guarding them. */
    public final List c = new ArrayList();
    /** The remote service, null while none is connected. */
    public IAppMeasurementDynamiteService g;

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "measurement-dynamite");
        thread.setDaemon(true);
        return thread;
    });

    /** Runs the task on the SDK's single worker thread, in the order tasks are handed in. */
    public void b(Runnable task) {
        worker.execute(task);
    }
}
