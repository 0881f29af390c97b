// Stands in for AdMob's MobileAds request configuration (the app's renamed copy).
package adconfig;

import com.google.android.gms.ads.RequestConfiguration;

public final class AdSettings {
    /** The configuration ad requests would use. */
    public static volatile RequestConfiguration requestConfiguration;

    public static void initialize(RequestConfiguration config) {
        requestConfiguration = config;
    }
}
