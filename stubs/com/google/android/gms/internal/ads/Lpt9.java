// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); listener of loaded CoM3 ads.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Lpt9 {
    void onAdLoaded(CoM3 ad) throws RemoteException;
}
