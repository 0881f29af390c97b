/*
 * A plain observer: attach appends listeners, and notifyListeners calls dispatchUpdate on each
 * one, which SyncValueSource does on every set.
 */
package app.sync;

import java.util.ArrayList;
import java.util.List;

/** Tells every attached listener when it changes. */
public class SyncSource {
    private final List<SyncListener> listeners = new ArrayList<>();

    public void attach(SyncListener listener) {
        listeners.add(listener);
    }

    public void notifyListeners() {
        // Listeners run in attach order, once per attachment.
        for (SyncListener listener : listeners) {
            listener.dispatchUpdate();
        }
    }
}
