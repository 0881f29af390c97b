// Stands in for Play services' GoogleApiClient.ConnectionCallbacks (obfuscated name).
package i7;

import android.os.Bundle;

public interface i_2 {
    /** Connected. */
    void g0(Bundle connectionHint);

    /** Connection suspended. */
    void z(int cause);
}
