/*
 * Client-side wrapper that holds a remote IBinder and its descriptor. obtainRequestParcel starts
 * each request with the interface token. transactAndRead sends the request, checks the reply for a
 * remote exception and hands the reply to the caller, who reads results from it and recycles it.
 */
package ads.identifier.service;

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

    protected final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, data, reply, 0);
            // If the remote side recorded an exception in the reply header, readException throws
            // it here; otherwise the read position moves past the header to the results.
            reply.readException();
        } catch (RuntimeException | RemoteException ex) {
            // The reply never reaches the caller on this path, so it is recycled before the
            // exception is rethrown; the request is recycled in the finally block either way.
            reply.recycle();
            throw ex;
        } finally {
            data.recycle();
        }
        return reply;
    }

    protected final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }
}
