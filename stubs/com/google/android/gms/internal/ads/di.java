// Stand-in for an AdMob internal flag-key holder known only by its obfuscated name (AdMob is not served).
package com.google.android.gms.internal.ads;

public final class di {
    /** Key of the flag that, when on, keeps overlay events from replacing the stored token. */
    public static final Object Z7 = new Object();
}
