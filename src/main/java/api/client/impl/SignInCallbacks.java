/*
 * Declares, as a Binder interface, the five callbacks a remote sign-in service can deliver.
 * SignInCallbacksStub decodes incoming transactions into these calls, and SignInServiceProxy
 * passes an implementation along with each request.
 */
package api.client.impl;

import android.os.IInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface SignInCallbacks extends IInterface
{

    public abstract void onSignOut(Status status);

    public abstract void onSignInComplete(Status status, GoogleSignInAccount googlesignaccount);

    public abstract void onAuthResult(ConnectionResult connectionResult, AuthResult authresult);

    public abstract void onResolveAccountResponse(ResolveAccountResponse resolveaccountresponse);

    public abstract void onRevokeAccess(Status status);
}
