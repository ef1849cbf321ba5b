package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.qr0;

final class AUX implements Runnable {
    private final qr0 request;
    private final zzah loader;
    private final int count;

    AUX(zzah loader, qr0 request, int count) {
        this.loader = loader;
        this.request = request;
        this.count = count;
    }

    @Override
    public final void run() {
        // Runs final__3 under the loader's lock, so it never overlaps other code
        // synchronized on that lock.
        synchronized (this.loader.lock) {
            this.loader.final__3(this.request, this.count);
        }
    }
}
