// Stands in for AdMob's NativeAd.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
