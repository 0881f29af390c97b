package events;

import android.os.Bundle;

/**
 * Receives one event: its origin, name, parameters and time in milliseconds.
 */
public interface EventCallback {
    void onEvent(String origin, String name, Bundle params, long timestampMillis);
}
