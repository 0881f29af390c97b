// Stand-in for the Play services measurement remote service interface (Play services are not served).
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

public interface IAppMeasurementDynamiteService {
    void registerOnMeasurementEventListener(b1_2 wrapper) throws RemoteException;
}
