// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); listener of loaded LpT2 ads.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface qs0 {
    void onAdLoaded(LpT2 ad) throws RemoteException;
}
