package api.client.impl;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import api.client.play.services.binder.impl.BaseStub;
import api.client.play.services.binder.impl.ParcelCodec;
import api.client.play.services.impl.ConnectionResult;

public abstract class SignInCallbacksStub extends BaseStub
        implements SignInCallbacks
{

    public SignInCallbacksStub()
    {
        // This descriptor must match the one the remote side writes, or transactions are rejected.
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    // Unknown transaction codes are left unhandled
    @Override
    protected boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel1, int j)
    {
        // Codes 5 and unknown ones return false, so the base class handles them and no reply is
        // written.
        switch (i)
        {
        case 5:
        default:
            return false;

        case 3:
            // Arguments are read in the same order the sender wrote them; swapping the two reads
            // would misparse.
            onAuthResult(ParcelCodec.readParcelable(parcel, ConnectionResult.CREATOR), ParcelCodec.readParcelable(parcel, AuthResult.CREATOR));
            break;

        case 4:
            onRevokeAccess(ParcelCodec.readParcelable(parcel, Status.CREATOR));
            break;

        case 6:
            onSignOut(ParcelCodec.readParcelable(parcel, Status.CREATOR));
            break;

        case 7:
            onSignInComplete(ParcelCodec.readParcelable(parcel, Status.CREATOR), ParcelCodec.readParcelable(parcel, GoogleSignInAccount.CREATOR));
            break;

        case 8:
            onResolveAccountResponse(ParcelCodec.readParcelable(parcel, ResolveAccountResponse.CREATOR));
            break;
        }
        // Every handled code writes an empty, exception-free reply.
        parcel1.writeNoException();
        return true;
    }
}
