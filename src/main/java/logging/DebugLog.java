/*
 * Calls to trace cost only the invocation.
 */
package logging;

/**
 * A debug trace point whose message was stripped from the release build; it logs nothing.
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static void trace() {
    }
}
