package com.pelnerel.trending;

import com.google.firebase.messaging.FirebaseMessagingService;

import checks.NullChecks;

public final class InstanceIDService extends FirebaseMessagingService {

    @Override
    public final void d(String s) {
        NullChecks.checkParameter(s, "s");
    }

}
