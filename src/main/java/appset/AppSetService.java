package appset;

import android.os.IBinder;

/**
 * Holds the remote binder of the app-set service, fixed at construction.
 */
public class AppSetService {
    public final IBinder remote;

    public AppSetService(IBinder remote) {
        this.remote = remote;
    }
}
