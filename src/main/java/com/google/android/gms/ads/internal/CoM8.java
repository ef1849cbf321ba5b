package com.google.android.gms.ads.internal;

import java.util.concurrent.Callable;

final class CoM8 implements Callable {
    private final zzc manager;

    CoM8(zzc manager) {
        this.manager = manager;
    }

    /**
     * managerState and zzsp are read when call runs, so their current values are used.
     */
    @Override
    public final Object call() {
        return this.manager.managerState.signalsHolder.getSignals().zza(this.manager.managerState.zzsp);
    }
}
