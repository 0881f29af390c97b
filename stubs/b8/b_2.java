// Stands in for Play services' LocationServices (obfuscated name): the location API, building a y7.g_2 client.
package b8;

import i7.e_2;
import y7.g_2;

public final class b_2 {
    public static final e_2 a = new e_2((context, looper, settings, options, callbacks, failedListener) -> new g_2(context), new Object());
}
