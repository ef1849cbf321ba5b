/*
 * Runnable that wraps the stored hg in a new gg, with every other constructor argument null, and
 * hands it to the handler's zzb.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.gg;
import com.google.android.gms.internal.ads.hg;

final class CoM6 implements Runnable {
    private final hg result;
    private final zzh handler;

    CoM6(zzh handler, hg result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public final void run() {
        this.handler.zzb(new gg(this.result, null, null, null, null, null, null, null));
    }
}
