/*
 * register appends to a public list, so sources keep their registration order, and a source
 * registered twice appears twice.
 */
package app.sync;

import java.util.ArrayList;
import java.util.List;

/** The sources its owner drives. */
public class SyncRegistry {
    public final List<SyncSource> sources = new ArrayList<>();

    public void register(SyncSource source) {
        sources.add(source);
    }
}
