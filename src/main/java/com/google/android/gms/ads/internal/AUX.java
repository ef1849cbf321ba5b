package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.qr0;

final class AUX implements Runnable {
    private final qr0 if__2;
    private final zzah transient_;
    private final int package__2;

    AUX(zzah manager, qr0 response, int i) {
        this.transient_ = manager;
        this.if__2 = response;
        this.package__2 = i;
    }

    @Override
    public final void run() {
        // Runs final__3 under the manager's try_ lock, so it never overlaps other code
        // synchronized on that lock.
        synchronized (this.transient_.try_) {
            this.transient_.final__3(this.if__2, this.package__2);
        }
    }
}
