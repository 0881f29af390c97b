// Stands in for AdMob's logger (obfuscated name).
package w6;

import android.util.Log;

public final class b0_2 {
    private static final String TAG = "Ads";

    private b0_2() {
    }

    public static void k(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void h(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
