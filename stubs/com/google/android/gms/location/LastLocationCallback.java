// Stands in for Play services' last-location result callback.
package com.google.android.gms.location;

import android.location.Location;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class LastLocationCallback {
    private final AtomicReference<Location> result;
    private final CountDownLatch done;

    public LastLocationCallback(AtomicReference<Location> result, CountDownLatch done) {
        this.result = result;
        this.done = done;
    }

    /** The location found, or null for none. */
    public void onResult(Location location) {
        result.set(location);
        done.countDown();
    }
}
