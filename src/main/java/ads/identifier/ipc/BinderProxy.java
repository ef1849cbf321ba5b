/*
 * Client-side binder wrapper for calls that return nothing. obtainRequestParcel starts a request
 * that carries the interface token. transactVoid sends the request, rethrows any exception
 * recorded in the reply, and recycles both parcels.
 */
package ads.identifier.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    protected BinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    protected final void transactVoid(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            // Both parcels are recycled even when transact or readException throws, so a caller
            // must not reuse the request after passing it in.
            data.recycle();
            reply.recycle();
        }
    }

    protected final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }
}
