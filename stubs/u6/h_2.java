// Stands in for AdMob's AdLoader builder task (obfuscated name).
package u6;

import android.content.Context;

import com.google.android.gms.internal.ads.vo;

public final class h_2 {
    public h_2(Object client, Context context, String adUnitId, vo options) {
    }

    /** The ad loader builder. */
    public Object d(Context context, boolean x) {
        return new b0_2();
    }
}
