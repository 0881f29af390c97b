// Stands in for AdMob's AdLoader: a request loads nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdLoader {
    public AdLoader(Context context, Object loader) {
    }

    public void loadAd(AdRequest request) {
    }
}
