/*
 * Receives the app-set service's answer as a binder transaction and completes the TaskSource it
 * was given. A status of zero completes the source with the id; any other status fails the source
 * with that number in its message.
 */
package appset;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import tasks.TaskSource;

/** Binder the app-set service answers on: transaction 1 carries a status and, for status 0, the id. */
public class AppSetCallback extends Binder {
    private final TaskSource source;

    public AppSetCallback(TaskSource source) {
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Other codes get Binder's default handling.
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        // The status and the id are read in this fixed order, which must match the order the
        // caller wrote them, even when the id goes unused.
        int status = data.readInt();
        String id = data.readString();
        if (status == 0) {
            source.setResult(id);
        } else {
            source.setException(new Exception("status " + status));
        }
        return true;
    }
}
