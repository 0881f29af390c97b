// Stand-in for a Play services measurement interpreter value (obfuscated name; not served here).
package com.google.android.gms.internal.measurement;

public interface n_2 {
    /** The value as a string. */
    String f();

    /** The value as a number. */
    Double c();
}
