/*
 * Owns one TaskResult and completes it; calling either setter a second time throws
 * IllegalStateException from the result.
 */
package tasks;

/**
 * Produces a {@link TaskResult} and completes it once, with a result or an exception.
 */
public class TaskSource {

    public final TaskResult task = new TaskResult();

    public void setResult(Object result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
