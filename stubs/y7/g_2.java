// Stands in for Play services' fused location client (obfuscated name): the last known location of LocationManager.
package y7;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public final class g_2 {
    private static final String[] PROVIDERS = {LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private final LocationManager manager;

    public g_2(Context context) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Answers on a worker thread with the newest last known location no older than the request allows (null if none). */
    public void H(b8.a_2 request, n_2 callback) {
        new Thread(() -> {
            Location newest = null;
            for (String provider : PROVIDERS) {
                Location location;
                try {
                    location = manager.getLastKnownLocation(provider);
                } catch (SecurityException | IllegalArgumentException e) {
                    location = null;
                }
                if (location != null && System.currentTimeMillis() - location.getTime() <= request.b
                        && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            callback.a(newest);
        }, "last-location").start();
    }
}
