package com.google.android.gms.ads.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.CoM3;
import com.google.android.gms.internal.ads.ik;

final class COn implements Runnable {
    private final zzbb package__2;
    private final CoM3 if__2;

    COn(zzbb requester, CoM3 result) {
        this.package__2 = requester;
        this.if__2 = result;
    }

    @Override
    public final void run() {
        try {
            // With no float_ listener set, nothing happens and boolean_ is not called.
            if (this.package__2.native_.float_ != null) {
                this.package__2.native_.float_.final__2(this.if__2);
                this.package__2.boolean_(this.if__2.break_());
            }
        } catch (RemoteException e) {
            ik.transient__2("#007 Could not call remote method.", e);
        }
    }
}
