// Stands in for AdMob's AdLoader (obfuscated name): a request loads nothing.
package o6;

import android.content.Context;

public final class d_2 {
    public d_2(Context context, Object loader) {
    }

    public void a(e_2 request) {
    }
}
