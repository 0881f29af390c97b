// Stands in for androidx.webkit.WebViewFeature (AndroidX webkit, not served): which dark-rendering features the platform WebSettings offer on this API level.
package androidx.webkit;

import android.os.Build;

public class WebViewFeature {
    public static final String FORCE_DARK = "FORCE_DARK";
    public static final String ALGORITHMIC_DARKENING = "ALGORITHMIC_DARKENING";

    private WebViewFeature() {
    }

    public static boolean isFeatureSupported(String feature) {
        // Judged by API level alone; the library also asks the installed WebView provider.
        switch (feature) {
            case FORCE_DARK:
                return Build.VERSION.SDK_INT >= 29;
            case ALGORITHMIC_DARKENING:
                return Build.VERSION.SDK_INT >= 33;
            default:
                return false;
        }
    }
}
