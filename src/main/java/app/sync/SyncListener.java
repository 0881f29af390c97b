/*
 * Called once for each attachment whenever the SyncSource it is attached to notifies.
 */
package app.sync;

public interface SyncListener {
    void dispatchUpdate();
}
