// Stand-in: the Google sign-in service (the remote end of SignInServiceProxy), which is not rebuilt.
// It holds no accounts: resolveAccount (code 12) answers every request through the caller's
// ISignInCallbacks binder (code 8) with a response that carries an error result.
package api.client.impl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;

import ads.identifier.internal.ParcelUtils;
import ads.identifier.service.TransactionBinder;

public class SignInServiceStandIn extends TransactionBinder {
    public SignInServiceStandIn() {
        super("com.google.android.gms.signin.internal.ISignInService");
    }

    @Override
    protected boolean onTransactOther(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 12) {
            return false;
        }
        ParcelUtils.readParcelable(data, ResolveAccountRequest.CREATOR);
        IBinder callbacks = data.readStrongBinder();
        Parcel request = Parcel.obtain();
        Parcel answer = Parcel.obtain();
        try {
            request.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
            ParcelUtils.writeParcelable(request, new ResolveAccountResponse(ConnectionResult.INTERNAL_ERROR));
            callbacks.transact(8, request, answer, 0);
            answer.readException();
        } finally {
            request.recycle();
            answer.recycle();
        }
        reply.writeNoException();
        return true;
    }
}
