/*
 * Runnable that gives one CoM3 result to the requester's unified native ad listener and then
 * passes result.break_() to the requester's boolean_.
 */
package com.google.android.gms.ads.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.CoM3;
import com.google.android.gms.internal.ads.ik;

final class COn implements Runnable {
    private final zzbb requester;
    private final CoM3 result;

    COn(zzbb requester, CoM3 result) {
        this.requester = requester;
        this.result = result;
    }

    @Override
    public final void run() {
        try {
            // With no unifiedNativeAdListener set, nothing happens and boolean_ is not called.
            if (this.requester.managerState.unifiedNativeAdListener != null) {
                this.requester.managerState.unifiedNativeAdListener.onAdLoaded(this.result);
                // boolean_ runs only if onAdLoaded returns normally; a RemoteException from either
                // call skips the rest and goes to the catch.
                this.requester.boolean_(this.result.break_());
            }
        } catch (RemoteException e) {
            ik.transient__2("#007 Could not call remote method.", e);
        }
    }
}
