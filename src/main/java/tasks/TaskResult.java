/*
 * Holds a task's result or exception, written once under the object's lock. A one-count latch
 * signals completion, so readers can either poll isComplete or block in await without holding the
 * lock.
 */
package tasks;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The outcome of an asynchronous task, completed once by its {@link TaskSource}.
 */
public class TaskResult {

    private final CountDownLatch done = new CountDownLatch(1);
    private Object result;
    private Exception exception;

    /**
     * This method is package-private, so only code in this package, such as TaskSource, can
     * complete the task; a second call throws and leaves the first outcome intact.
     */
    synchronized void complete(Object result, Exception exception) {
        if (isComplete()) {
            throw new IllegalStateException("Task is already complete");
        }
        this.result = result;
        this.exception = exception;
        // The count drops only after both fields are set, so a thread released by await, or one
        // that sees isComplete, finds them filled.
        done.countDown();
    }

    public boolean isComplete() {
        return done.getCount() == 0;
    }

    public synchronized boolean isSuccessful() {
        return isComplete() && exception == null;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /** Waits for the task to complete; returns false when the timeout passes first. */
    public boolean await(long timeout, TimeUnit unit) throws InterruptedException {
        return done.await(timeout, unit);
    }
}
