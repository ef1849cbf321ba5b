/*
 * Callback that casts its object argument to qp and passes it to the handler's if__7; the map
 * argument is ignored.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.gmsg.zzu;
import com.google.android.gms.internal.ads.qp;

import java.util.Map;

final class CoM2 implements zzu {
    private final zzh handler;

    CoM2(zzh handler) {
        this.handler = handler;
    }

    @Override
    public final void zza(Object obj, Map map) {
        this.handler.if__7((qp) obj);
    }
}
