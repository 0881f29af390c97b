// Stands in for AdMob's AdLoader builder (obfuscated name): it loads no ad, so its listeners are never called.
package u6;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.vl;

public final class b0_2 {
    public void v1(vl nativeAdListener) throws RemoteException {
    }

    public void k2(q2_2 adListener) throws RemoteException {
    }

    /** The built loader. */
    public Object a() throws RemoteException {
        return this;
    }
}
