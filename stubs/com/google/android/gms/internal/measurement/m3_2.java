// Stand-in for the Play services measurement interpreter's number conversions (obfuscated name; not served here).
package com.google.android.gms.internal.measurement;

public final class m3_2 {
    private m3_2() {
    }

    /** ToInteger: NaN gives 0, zeros and infinities stay, otherwise the value truncated towards zero. */
    public static double a(double d) {
        if (Double.isNaN(d)) {
            return 0;
        }
        if (Double.isInfinite(d) || d == 0) {
            return d;
        }
        return Math.signum(d) * Math.floor(Math.abs(d));
    }
}
