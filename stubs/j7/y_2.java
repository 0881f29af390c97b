// Stands in for Play services' GoogleApiClient implementation (obfuscated name).
package j7;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;

public final class y_2 extends GoogleApiClient implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /** Sign-in mode when no client signs in (none of these do). */
    private static final int SIGN_IN_MODE_NONE = 3;

    private final Handler handler;
    private final List<Object> connectionCallbacks;
    private final List<Object> failedListeners;
    private final Map<Object, Object> clients;
    private final List<Object> apiCallbacks;
    private int connectedApis;

    public y_2(Context context, Lock lock, Looper looper, k7.h_2 settings, h7.e_2 availability, i7.e_2.Builder signInBuilder,
            Map<Object, Object> connectionlessApis, List<Object> connectionCallbacks, List<Object> failedListeners,
            Map<Object, Object> clients, int autoManageId, int signInMode, List<Object> apiCallbacks) {
        // Context, lock, settings, availability, sign-in builder, connectionless APIs, auto-manage
        // id and sign-in mode are ignored, while Play services' client uses them to connect.
        this.handler = new Handler(looper);
        this.connectionCallbacks = connectionCallbacks;
        this.failedListeners = failedListeners;
        this.clients = clients;
        this.apiCallbacks = apiCallbacks;
        for (Object callbacks : apiCallbacks) {
            ((y0_2) callbacks).c = this;
        }
    }

    public static int h(Collection<Object> clients, boolean optional) {
        return SIGN_IN_MODE_NONE;
    }

    /** Connects: on the client's looper every API connects, then the connection callbacks hear of it. */
    @Override
    public void connect() {
        // Every API is reported connected without reaching Google Play services, so connecting
        // never fails here, unlike Play services' client, which binds to the service and can
        // report a failure.
        handler.post(() -> {
            connectedApis = 0;
            for (Object callbacks : apiCallbacks) {
                ((y0_2) callbacks).onConnected(null);
            }
        });
    }

    /** Disconnects: a connection not yet made is dropped. */
    @Override
    public void disconnect() {
        handler.removeCallbacksAndMessages(null);
        connectedApis = 0;
    }

    /** The location client. */
    public Object getLocationClient() {
        return clients.get(LocationServices.API.b);
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        if (++connectedApis == apiCallbacks.size()) {
            for (Object callbacks : connectionCallbacks) {
                ((GoogleApiClient.ConnectionCallbacks) callbacks).onConnected(connectionHint);
            }
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        for (Object callbacks : connectionCallbacks) {
            ((GoogleApiClient.ConnectionCallbacks) callbacks).onConnectionSuspended(cause);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        for (Object listener : failedListeners) {
            ((GoogleApiClient.OnConnectionFailedListener) listener).onConnectionFailed(result);
        }
    }
}
