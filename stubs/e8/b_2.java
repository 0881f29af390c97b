// Stands in for Play services' SignIn (obfuscated name): the sign-in API, whose client does nothing.
package e8;

import i7.e_2;

public final class b_2 {
    public static final e_2.Builder a = (context, looper, settings, options, callbacks, failedListener) -> new Object();
    public static final e_2 b = new e_2(a, new Object());
}
