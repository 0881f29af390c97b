// Stand-in for a Play services measurement SDK task known only by its obfuscated name (Play services are not served).
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

public final class q0_2 implements Runnable {
    private final f1_2 sdk;
    private final Object wrapper;
    private final int kind;

    public q0_2(f1_2 sdk, Object wrapper, int kind) {
        this.sdk = sdk;
        this.wrapper = wrapper;
        this.kind = kind;
    }

    /** Kind 2 registers the event-listener wrapper on the remote service, if one is connected. */
    @Override
    public void run() {
        if (kind == 2 && sdk.g != null) {
            try {
                sdk.g.registerOnMeasurementEventListener((b1_2) wrapper);
            } catch (RemoteException e) {
                Log.w("FA", "Failed to register event listener", e);
            }
        }
    }
}
