// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); a native ad mapper.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface o4 {
    boolean k() throws RemoteException;

    void handleClick(IObjectWrapper view) throws RemoteException;
}
