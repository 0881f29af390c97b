// Stands in for AdMob's InitializationStatus: no ad adapters, so it is empty.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
