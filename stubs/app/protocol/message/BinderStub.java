// Stand-in for the Play services binder stub base (outside library) under the name the analytics
// client uses: the tree's TransactionBinder with the dispatch method its subclasses override.
package app.protocol.message;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends ads.identifier.ipc.TransactionBinder {
    protected BinderStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 16777215) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data, reply, flags);
    }

    protected abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException;
}
