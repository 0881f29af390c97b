// Stands in for Play services' per-API connection callbacks (obfuscated name): forwards to the client it belongs to.
package j7;

import android.os.Bundle;

import i7.e_2;
import i7.i_2;
import i7.j_2;

public final class y0_2 implements i_2, j_2 {
    public final e_2 a;
    public final boolean b;
    /** The client this API reports to; set when the client is built. */
    y_2 c;

    public y0_2(e_2 api, boolean optional) {
        this.a = api;
        this.b = optional;
    }

    @Override
    public void g0(Bundle connectionHint) {
        c.g0(connectionHint);
    }

    @Override
    public void z(int cause) {
        c.z(cause);
    }

    @Override
    public void e0(h7.b_2 result) {
        c.e0(result);
    }
}
