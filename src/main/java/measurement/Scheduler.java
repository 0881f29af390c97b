/*
 * Checks that measurement code runs on its one worker thread. assertOnThread compares thread
 * identity and throws on any other thread. With a null worker it always throws.
 */
package measurement;

/** The single worker thread measurement state is touched on. */
public class Scheduler {
    private final Thread worker;

    public Scheduler(Thread worker) {
        this.worker = worker;
    }

    public void assertOnThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
