package com.google.android.gms.ads.internal;

final class LPT7 implements Runnable {

    private final zzx if__2;

    LPT7(zzx scheduler) {

        this.if__2 = scheduler;
    }

    /**
     * zzbsu is read when run executes, not when this runnable was created.
     */
    @Override
    public final void run() {
        this.if__2.package__3(this.if__2.native_.zzbsu);
    }
}
