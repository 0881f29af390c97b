// Stands in for AdMob's RequestConfiguration.Builder (obfuscated name).
package androidx.activity.result;

import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    /** Test device ids. */
    public final List<String> B = new ArrayList<>();

    public g_2(int kind) {
    }

    public RequestConfiguration f() {
        return new RequestConfiguration(new ArrayList<>(B));
    }
}
