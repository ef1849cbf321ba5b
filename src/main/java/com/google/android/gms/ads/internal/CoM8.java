package com.google.android.gms.ads.internal;

import java.util.concurrent.Callable;

final class CoM8 implements Callable {
    private final zzc final__2;

    CoM8(zzc caller) {
        this.final__2 = caller;
    }

    /**
     * native_ and zzsp are read when call runs, so their current values are used.
     */
    @Override
    public final Object call() {
        return this.final__2.native_.package__2.final__5().zza(this.final__2.native_.zzsp);
    }
}
