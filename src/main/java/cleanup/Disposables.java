package cleanup;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes values on a best-effort basis. Closeable values are closed; anything else, including
 * null, is skipped.
 */
public final class Disposables {
    private Disposables() {
    }

    /** Closes the value when it is closeable. */
    public static void dispose(Object value) {
        if (value instanceof Closeable) {
            // An IOException from close is swallowed, so dispose never throws one. Runtime
            // exceptions still propagate.
            try {
                ((Closeable) value).close();
            } catch (IOException ignored) {
            }
        }
    }
}
