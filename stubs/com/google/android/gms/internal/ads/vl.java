// Stands in for AdMob's native-ad-loaded listener wrapper (obfuscated name).
package com.google.android.gms.internal.ads;

public final class vl {
    public vl(int kind, Object listener) {
    }
}
