/*
 * Gives every SignInCallbacks method an empty body. Only onResolveAccountResponse is non-final, so
 * it is the one callback a subclass can override, while the other four are final and discard their
 * arguments.
 */
package api.client.impl;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class SignInCallbacksAdapter extends SignInCallbacksStub
{

    public SignInCallbacksAdapter()
    {
    }

    @Override
    public final void onSignOut(Status status)
    {
    }

    @Override
    public final void onSignInComplete(Status status, GoogleSignInAccount googlesignaccount)
    {
    }

    @Override
    public final void onAuthResult(ConnectionResult connectionResult, AuthResult authResult)
    {
    }

    @Override
    public void onResolveAccountResponse(ResolveAccountResponse resolveaccountresponse)
    {
    }

    @Override
    public final void onRevokeAccess(Status status)
    {
    }
}
