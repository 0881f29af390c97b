// Stand-in for an AdMob internal overlay event known only by its obfuscated name (AdMob is not served).
package com.google.android.gms.internal.ads;

public final class tw0 {
    /** Event code. */
    public final int a;
    /** Token sent with the event, may be empty. */
    public final String b;

    public tw0(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
