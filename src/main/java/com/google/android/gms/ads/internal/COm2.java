/*
 * Copies two values from the hg kept at construction into a dr0 request each time final__2 is
 * called; the zza owner argument is never stored.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.dr0;
import com.google.android.gms.internal.ads.hg;
import com.google.android.gms.internal.ads.ip0;

final class COm2 implements ip0 {

    private final hg response;

    COm2(zza owner, hg info) {
        this.response = info;
    }

    @Override
    public final void final__2(dr0 request) {
        request.transient_ = this.response.final__2.finally_;
        request.float_.do_.package__2 = this.response.if__2.interface_;
    }
}
