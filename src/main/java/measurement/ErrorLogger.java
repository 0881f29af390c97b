package measurement;

import android.os.Bundle;

/**
 * Reports an error from an origin, with its parameters in a Bundle.
 */
public interface ErrorLogger {
    void logError(String origin, Bundle params);
}
