/*
 * Receives incoming Binder transactions for the sign-in callbacks interface. It turns each handled
 * transaction code into a call on the matching SignInCallbacks method, unparceling the arguments
 * in the order the sender wrote them.
 */
package api.client.impl;

import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import ads.identifier.internal.ParcelUtils;
import ads.identifier.service.TransactionBinder;

public abstract class SignInCallbacksStub extends TransactionBinder
        implements SignInCallbacks
{

    public SignInCallbacksStub()
    {
        // Names the interface this binder answers for.
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    // Unknown transaction codes are left unhandled
    @Override
    protected boolean onTransactOther(int i, Parcel parcel, Parcel parcel1, int j)
    {
        switch (i)
        {
        case 5:
        default:
            return false;

        case 3:
            // The ConnectionResult is read before the AuthResult, matching the order in which the
            // sender wrote them.
            onAuthResult(ParcelUtils.readParcelable(parcel, ConnectionResult.CREATOR), ParcelUtils.readParcelable(parcel, AuthResult.CREATOR));
            break;

        case 4:
            onRevokeAccess(ParcelUtils.readParcelable(parcel, Status.CREATOR));
            break;

        case 6:
            onSignOut(ParcelUtils.readParcelable(parcel, Status.CREATOR));
            break;

        case 7:
            onSignInComplete(ParcelUtils.readParcelable(parcel, Status.CREATOR), ParcelUtils.readParcelable(parcel, GoogleSignInAccount.CREATOR));
            break;

        case 8:
            onResolveAccountResponse(ParcelUtils.readParcelable(parcel, ResolveAccountResponse.CREATOR));
            break;
        }
        // Each handled code writes an empty exception header to the reply so the caller sees
        // success. Codes that return false above never reach this line.
        parcel1.writeNoException();
        return true;
    }
}
