/*
 * Server side of the advertising-id interface, plus the factory clients use to turn a binder into
 * a callable object. asInterface returns an in-process implementation when one is registered under
 * the descriptor, and otherwise wraps the binder in AdvertisingIdProxy. onTransact decodes the
 * proxy's codes and calls the abstract methods a subclass supplies.
 */
package ads.identifier.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdvertisingIdStub extends BinderBase implements AdvertisingIdInterface {
    private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    public static AdvertisingIdInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // queryLocalInterface returns an object only if that object was attached to this binder
        // under the same descriptor; in every other case the proxy is used.
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof AdvertisingIdInterface) {
            return (AdvertisingIdInterface) local;
        }
        return new AdvertisingIdProxy(binder);
    }

    /**
     * Service side of AdvertisingIdProxy: codes 1, 6 and 2, each answered after an exception-free
     * header.
     */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions such as ping or interface
        // queries, and Binder handles them itself.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Checks the token that obtainRequestParcel wrote first and throws SecurityException on a
        // mismatch; it also moves past the token so that argument reads begin at the payload.
        data.enforceInterface(DESCRIPTOR);
        switch (code) {
            case 1:
                String id = getId();
                reply.writeNoException();
                reply.writeString(id);
                return true;
            case 6:
                boolean limited = isLimitAdTrackingEnabled();
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, limited);
                return true;
            case 2:
                boolean result = setLimitAdTrackingEnabled(ParcelUtils.readBoolean(data));
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, result);
                return true;
            default:
                // Returning false reports the code as unhandled to the binder runtime.
                return false;
        }
    }
}
