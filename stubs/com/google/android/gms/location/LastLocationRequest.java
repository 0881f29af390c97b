// Stands in for Play services' LastLocationRequest.
package com.google.android.gms.location;

public final class LastLocationRequest {
    public final int granularity;
    /** Oldest location accepted, in milliseconds. */
    public final long maxAgeMillis;
    public final boolean bypass;

    public LastLocationRequest(int granularity, long maxAgeMillis, boolean bypass) {
        this.granularity = granularity;
        this.maxAgeMillis = maxAgeMillis;
        this.bypass = bypass;
    }
}
