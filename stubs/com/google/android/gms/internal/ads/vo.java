// Stands in for AdMob's native ad options (obfuscated name).
package com.google.android.gms.internal.ads;

public final class vo {
}
