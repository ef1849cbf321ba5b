/*
 * Declares the single remote call that asks the sign-in service to resolve an account, with
 * results delivered through SignInCallbacks.
 */
package api.client.impl;

import android.os.IInterface;
import android.os.RemoteException;

public interface SignInService extends IInterface
{

    public abstract void resolveAccount(ResolveAccountRequest resolveaccountrequest, SignInCallbacks signincallbacks)
            throws RemoteException;
}
