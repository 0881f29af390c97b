// Stands in for Play services' LocationServices: the location API, building a FusedLocationClient.
package com.google.android.gms.location;

import i7.e_2;

public final class LocationServices {
    public static final e_2 API = new e_2((context, looper, settings, options, callbacks, failedListener) -> new FusedLocationClient(context), new Object());
}
