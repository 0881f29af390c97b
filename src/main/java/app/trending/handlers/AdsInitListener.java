/*
 * A completion callback for ads initialisation; the status it receives, including any per-adapter
 * results, is ignored entirely.
 */
package app.trending.handlers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Told when the ads are initialised; nothing further is needed then.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
