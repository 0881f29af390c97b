// Stands in for Play services' Api (obfuscated name): a client builder and the key its client is kept under.
package i7;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public final class e_2 {
    public final Builder a;
    public final Object b;

    public e_2(Builder a, Object b) {
        this.a = a;
        this.b = b;
    }

    public interface Builder {
        Object a(Context context, Looper looper, k7.h_2 settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener);
    }
}
