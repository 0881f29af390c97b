// Stand-in for the ads SDK's settings holder and MobileAds request configuration, under the name the app uses (the ads SDK is not served).
package adconfig;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.ads.di;

import java.util.HashMap;
import java.util.Map;

public class AdSettings {
    public static final AdSettings instance = new AdSettings();

    /** The configuration ad requests would use. */
    public static volatile RequestConfiguration requestConfiguration;

    /** Flag values by key; every flag starts off. */
    public final Map<Object, Object> flags = new HashMap<>();

    private AdSettings() {
        flags.put(di.Z7, Boolean.FALSE);
    }

    public static void initialize(RequestConfiguration config) {
        requestConfiguration = config;
    }
}
