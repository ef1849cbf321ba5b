// Stand-in for the Play services binder proxy base (outside library) under the name the
// measurement SDK proxy uses: the tree's BinderProxy with the names it calls. A failed remote call
// surfaces as an IllegalStateException, since the proxy's methods declare none.
package app.protocol.message;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseBinderProxy extends ads.identifier.ipc.BinderProxy {
    protected BaseBinderProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    protected final Parcel obtainParcel() {
        return obtainRequestParcel();
    }

    protected final void sendTransaction(int code, Parcel data) {
        try {
            transactVoid(code, data);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
