// Stands in for AdMob's MobileAds initialization (the app's renamed copy): no ads load.
package ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitializer {
    private static final AdsInitializer instance = new AdsInitializer();

    public static AdsInitializer getInstance() {
        return instance;
    }

    /** There are no ad adapters to start: the listener, if any, hears at once with an empty status. */
    public void connect(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus());
        }
    }

    public static <T> T checkNotNull(T ref, String message) {
        if (ref == null) {
            throw new NullPointerException(message);
        }
        return ref;
    }
}
