/*
 * A callback that takes a task result and returns a handle object.
 */
package tasks;

public interface TaskContinuation {
    Object getHandle(TaskResult task);
}
