/*
 * Client side of the advertising-id interface. Each call starts a request parcel that carries the
 * interface token, sends it under a fixed code through BinderProxy.transactAndRead, reads one
 * result from the reply and then recycles the reply. The codes and argument order must match what
 * AdvertisingIdStub.onTransact decodes.
 */
package ads.identifier.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends BinderProxy implements AdvertisingIdInterface {
    AdvertisingIdProxy(IBinder impl) {
        super(impl, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel request = obtainRequestParcel();
        Parcel reply = transactAndRead(1, request);
        String response = reply.readString();
        // transactAndRead passes ownership of the reply to this method and has already recycled
        // the request, so only the reply is recycled here.
        reply.recycle();
        return response;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel request = obtainRequestParcel();
        Parcel reply = transactAndRead(6, request);
        boolean response = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return response;
    }

    @Override
    public final boolean setLimitAdTrackingEnabled(boolean value) throws RemoteException {
        Parcel request = obtainRequestParcel();
        // The boolean travels as an int (1 or 0), which the stub reads back with
        // ParcelUtils.readBoolean.
        ParcelUtils.writeBoolean(request, value);
        Parcel reply = transactAndRead(2, request);
        boolean resp = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return resp;
    }

}
