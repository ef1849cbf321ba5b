/*
 * Base class for service-side binders. It attaches itself under its descriptor, lets Binder answer
 * system codes above LAST_CALL_TRANSACTION, and checks the interface token on call codes. It then
 * forwards anything not yet handled to onTransactOther, which subclasses override to decode their
 * own calls.
 */
package ads.identifier.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class TransactionBinder extends Binder implements IInterface {

    protected TransactionBinder(String descriptor) {
        // Registers this object so that queryLocalInterface with this descriptor returns it, and
        // so getInterfaceDescriptor gives the token that onTransact checks.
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
            data.enforceInterface(this.getInterfaceDescriptor());
            handled = false;
        }
        if (handled) {
            return true;
        }
        return this.onTransactOther(code,data,reply,flags);
    }

    protected boolean onTransactOther(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // By default nothing is handled, so call codes come back as unhandled unless a subclass
        // overrides this.
        return false;
    }
}
