// Stands in for Play services' fused location client: the last known location of LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public final class FusedLocationClient {
    private static final String[] PROVIDERS = {LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private final LocationManager manager;

    public FusedLocationClient(Context context) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Answers on a worker thread with the newest last known location no older than the request allows (null if none). */
    public void getLastLocation(LastLocationRequest request, LastLocationCallback callback) {
        new Thread(() -> {
            Location newest = null;
            for (String provider : PROVIDERS) {
                Location location;
                try {
                    location = manager.getLastKnownLocation(provider);
                } catch (SecurityException | IllegalArgumentException e) {
                    location = null;
                }
                // Only maxAgeMillis counts; the request's granularity and bypass are ignored,
                // unlike Play services.
                if (location != null && System.currentTimeMillis() - location.getTime() <= request.maxAgeMillis
                        && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            callback.onResult(newest);
        }, "last-location").start();
    }
}
