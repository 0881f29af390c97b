// Stand-in for the Play services measurement interpreter's "undefined" value (obfuscated name; not served here).
package com.google.android.gms.internal.measurement;

public final class r implements n_2 {
    @Override
    public String f() {
        return "undefined";
    }

    @Override
    public Double c() {
        return Double.NaN;
    }
}
