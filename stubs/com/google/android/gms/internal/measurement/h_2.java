// Stand-in for a Play services measurement interpreter function (obfuscated name; not served here).
package com.google.android.gms.internal.measurement;

import interpreter.Scope;
import java.util.List;

public abstract class h_2 {
    /** Calls the script function with the given arguments in the scope. */
    public abstract n_2 a(Scope scope, List<n_2> args);
}
