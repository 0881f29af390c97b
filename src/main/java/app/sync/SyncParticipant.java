/*
 * A single callback that is given the list of items before a change and the list after it.
 */
package app.sync;

import java.util.List;

public interface SyncParticipant {
    void onItemsChanged(List before, List after);
}
