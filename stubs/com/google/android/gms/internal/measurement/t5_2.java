// Stand-in for the obfuscated helper t5_2 (not served here); z gives the unboxed NetworkState status name.
package com.google.android.gms.internal.measurement;

public final class t5_2 {
    public static String z(int status) {
        switch (status) {
            case 1: return "IDLE";
            case 2: return "LOADING";
            case 3: return "LOADED";
            case 4: return "ERROR";
            default: return null;
        }
    }
}
