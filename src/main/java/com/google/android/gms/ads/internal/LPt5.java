package com.google.android.gms.ads.internal;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.COm8;
import com.google.android.gms.internal.ads.js0;
import com.google.android.gms.internal.ads.nk;
import com.google.android.gms.internal.ads.qr0;

import java.util.Map;
import java.util.TreeMap;

final class LPt5 {
    private String package__2;

    private String transient_;

    private final String final__2;

    /**
     * TreeMap keeps the extras sorted by key.
     */
    private final Map<String, String> if__2 = new TreeMap<>();

    public LPt5(String str) {
        this.final__2 = str;
    }

    public final String final__2() {
        return this.package__2;
    }

    public final void final__3(qr0 request, nk sdkInfo) {
        Bundle bundle;
        // Set before any bundle checks, so final__2() returns it even when no extras are present.
        this.package__2 = request.instanceof_.if__2;
        Bundle bundle2 = request.implements_;
        if (bundle2 != null) {
            bundle = bundle2.getBundle(AdMobAdapter.class.getName());
        } else {
            bundle = null;
        }
        // Without the AdMobAdapter bundle, no extras are read and SDKVersion is not added.
        if (bundle != null) {
            // The value under this configured key goes to transient_ and is not added to the map.
            String configKey = js0.throw_().final__2(COm8.T0);
            // csa_-prefixed extras are stored without their prefix
            for (String str : bundle.keySet()) {
                if (configKey.equals(str)) {
                    this.transient_ = bundle.getString(str);
                } else if (str.startsWith("csa_")) {
                    // For example, csa_width is stored as width; keys without the prefix are
                    // skipped.
                    this.if__2.put(str.substring(4), bundle.getString(str));
                }
            }
            // Added after the loop, so it replaces any value taken from a csa_SDKVersion extra.
            this.if__2.put("SDKVersion", sdkInfo.if__2);
        }
    }

    public final String if__2() {
        return this.transient_;
    }

    public final String package__2() {
        return this.final__2;
    }

    public final Map<String, String> transient_() {
        return this.if__2;
    }
}
