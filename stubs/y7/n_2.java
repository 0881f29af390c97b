// Stands in for Play services' last-location result callback (obfuscated name).
package y7;

import android.location.Location;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class n_2 {
    private final AtomicReference<Location> result;
    private final CountDownLatch done;

    public n_2(AtomicReference<Location> result, CountDownLatch done) {
        this.result = result;
        this.done = done;
    }

    /** The location found, or null for none. */
    public void a(Location location) {
        result.set(location);
        done.countDown();
    }
}
