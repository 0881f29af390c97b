// Stand-in for the ads SDK's initializer (MobileAds initialization), under the name the app uses (the ads SDK is not served; ads load nothing).
package ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import state.EntryState;

public class AdsInitializer {
    private static final AdsInitializer INSTANCE = new AdsInitializer();

    public static AdsInitializer getInstance() {
        return INSTANCE;
    }

    /** There are no ad adapters to start: the listener, if any, hears at once with an empty status. */
    public void connect(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus());
        }
    }

    /** Takes an entry already marked handled; no ad is loaded for it. */
    public void handleEntry(EntryState entry) {
    }

    public static <T> T checkNotNull(T ref, String message) {
        if (ref == null) {
            throw new NullPointerException(message);
        }
        return ref;
    }
}
