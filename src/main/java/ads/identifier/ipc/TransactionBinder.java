/*
 * Base class for service-side binders. The constructor registers this object under its descriptor.
 * onTransact lets Binder handle system codes, checks the interface token on call codes, and passes
 * everything not yet handled to onTransactOther for subclasses.
 */
package ads.identifier.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class TransactionBinder extends Binder implements IInterface {

    protected TransactionBinder(String descriptor) {
        // After this call, queryLocalInterface with the same descriptor returns this object, and
        // getInterfaceDescriptor reports that descriptor.
        this.attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            // Checks the caller's token against the attached descriptor and moves past it, so
            // onTransactOther reads start at the arguments.
            data.enforceInterface(this.getInterfaceDescriptor());
            handled = false;
        }
        if (handled) {
            return true;
        }
        return this.onTransactOther(code,data,reply,flags);
    }

    protected boolean onTransactOther(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }
}
