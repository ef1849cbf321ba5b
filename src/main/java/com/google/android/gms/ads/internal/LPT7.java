/*
 * Runnable that calls the manager's package__3 with managerState.zzbsu, read when run executes.
 */
package com.google.android.gms.ads.internal;

final class LPT7 implements Runnable {

    private final zzx manager;

    LPT7(zzx manager) {

        this.manager = manager;
    }

    @Override
    public final void run() {
        this.manager.package__3(this.manager.managerState.zzbsu);
    }
}
