// Stand-in for the Play services measurement event-listener wrapper known only by its obfuscated name (Play services are not served).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import events.EventCallback;

public final class b1_2 {
    public final Object listener;

    public b1_2(Object listener) {
        this.listener = listener;
    }

    public void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        if (listener instanceof EventCallback) {
            ((EventCallback) listener).onEvent(origin, name, params, timestampMillis);
        }
    }
}
