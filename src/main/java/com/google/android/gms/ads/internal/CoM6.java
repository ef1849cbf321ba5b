package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.gg;
import com.google.android.gms.internal.ads.hg;

final class CoM6 implements Runnable {
    private final hg if__2;
    private final zzh package__2;

    CoM6(zzh handler, hg result) {
        this.package__2 = handler;
        this.if__2 = result;
    }

    @Override
    public final void run() {
        // The result is wrapped in a gg whose seven other fields are all null.
        this.package__2.zzb(new gg(this.if__2, null, null, null, null, null, null, null));
    }
}
