/*
 * Forwards SignInService calls over an IBinder on the client side. It marshals each argument into
 * a request parcel and issues one transaction per call.
 */
package api.client.impl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ads.identifier.internal.ParcelUtils;
import ads.identifier.ipc.BinderProxy;

public final class SignInServiceProxy extends BinderProxy
    implements SignInService
{

    SignInServiceProxy(IBinder ibinder)
    {
        super(ibinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    @Override
    public final void resolveAccount(ResolveAccountRequest resolveaccountrequest, SignInCallbacks signincallbacks)
            throws RemoteException
    {
        // The request is written first and the callback binder second, so the remote side must
        // read them in that order.
        Parcel parcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(parcel, resolveaccountrequest);
        ParcelUtils.writeStrongInterface(parcel, signincallbacks);
        // Sent under transaction code 12, which the remote interface has to map to this call.
        transactVoid(12, parcel);
    }
}
