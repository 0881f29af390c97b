// Stands in for Play services' GoogleApiClient (obfuscated name): the set of all clients.
package i7;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class k_2 {
    /** Every client built; weak, so a finished activity's client can go. Guarded by itself. */
    public static final Set<Object> a = Collections.newSetFromMap(new WeakHashMap<>());
}
