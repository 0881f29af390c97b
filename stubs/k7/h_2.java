// Stands in for Play services' ClientSettings (obfuscated name).
package k7;

import android.accounts.Account;

import java.util.Map;
import java.util.Set;

public final class h_2 {
    /** Optional API settings. */
    public final Map<Object, Object> d;

    public h_2(Account account, Set<Object> scopes, Map<Object, Object> optionalApiSettings, String packageName,
            String className, e8.a_2 signInOptions) {
        // Other arguments are dropped, unlike in Play services.
        this.d = optionalApiSettings;
    }
}
