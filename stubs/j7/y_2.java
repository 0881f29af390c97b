// Stands in for Play services' GoogleApiClient implementation (obfuscated name).
package j7;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import i7.i_2;
import i7.j_2;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;

public final class y_2 implements i_2, j_2 {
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
    public void d() {
        handler.post(() -> {
            connectedApis = 0;
            for (Object callbacks : apiCallbacks) {
                ((y0_2) callbacks).g0(null);
            }
        });
    }

    /** Disconnects: a connection not yet made is dropped. */
    public void e() {
        handler.removeCallbacksAndMessages(null);
        connectedApis = 0;
    }

    /** The location client. */
    public Object g() {
        return clients.get(b8.b_2.a.b);
    }

    @Override
    public void g0(Bundle connectionHint) {
        if (++connectedApis == apiCallbacks.size()) {
            for (Object callbacks : connectionCallbacks) {
                ((i_2) callbacks).g0(connectionHint);
            }
        }
    }

    @Override
    public void z(int cause) {
        for (Object callbacks : connectionCallbacks) {
            ((i_2) callbacks).z(cause);
        }
    }

    @Override
    public void e0(h7.b_2 result) {
        for (Object listener : failedListeners) {
            ((j_2) listener).e0(result);
        }
    }
}
