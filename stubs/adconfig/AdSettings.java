// Stand-in for the ads SDK's settings holder, under the name the app uses (the ads SDK is not served).
package adconfig;

import com.google.android.gms.internal.ads.di;

import java.util.HashMap;
import java.util.Map;

public class AdSettings {
    public static final AdSettings instance = new AdSettings();

    /** Flag values by key; every flag starts off. */
    public final Map<Object, Object> flags = new HashMap<>();

    private AdSettings() {
        flags.put(di.Z7, Boolean.FALSE);
    }
}
