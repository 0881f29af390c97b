/*
 * Receives Firebase Cloud Messaging token refreshes, and onNewToken only rejects a null token and
 * keeps nothing.
 */
package com.pelnerel.trending;

import com.google.firebase.messaging.FirebaseMessagingService;

import kotlin.jvm.internal.Intrinsics;

public final class InstanceIDService extends FirebaseMessagingService {

    @Override
    public final void onNewToken(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

}
