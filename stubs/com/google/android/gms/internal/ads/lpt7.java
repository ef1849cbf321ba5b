// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); listener of loaded auX ads.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface lpt7 {
    void onAdLoaded(auX ad) throws RemoteException;
}
