// Stand-in for the Play services binder proxy base (outside library) under the name the analytics
// client uses: the tree's BinderProxy with the request/transact names its subclasses call.
package app.protocol.message.binder.ipc.proxy;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseBinderProxy extends ads.identifier.internal.BinderProxy {
    protected BaseBinderProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    protected final Parcel obtainRequest() {
        return obtainRequestParcel();
    }

    /** The caller reads and recycles the reply. */
    protected final Parcel transactWithReply(int code, Parcel data) throws RemoteException {
        return transactAndRead(code, data);
    }

    protected final void transactNoResult(int code, Parcel data) throws RemoteException {
        transactAndRead(code, data).recycle();
    }
}
