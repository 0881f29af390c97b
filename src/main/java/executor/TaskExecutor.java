package executor;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts runnables to the main looper's queue, where they run later and in posting order.
 */
public class TaskExecutor {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void postToMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
