// Stands in for Play services' per-API connection callbacks (obfuscated name): forwards to the client it belongs to.
package j7;

import android.os.Bundle;

import i7.e_2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class y0_2 implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public final e_2 a;
    public final boolean b;
    /** The client this API reports to; set when the client is built. */
    y_2 c;

    public y0_2(e_2 api, boolean optional) {
        this.a = api;
        this.b = optional;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        c.onConnected(connectionHint);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        c.onConnectionSuspended(cause);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        c.onConnectionFailed(result);
    }
}
