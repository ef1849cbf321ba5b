package com.google.android.gms.ads.internal;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.COm8;
import com.google.android.gms.internal.ads.js0;
import com.google.android.gms.internal.ads.nk;
import com.google.android.gms.internal.ads.qr0;

import java.util.Map;
import java.util.TreeMap;

/**
 * This collects the request target, a query and csa_ extras from an ad request. The ad unit is
 * fixed at construction.
 */
final class CsaParams {
    private String requestTarget;

    private String query;

    private final String adUnit;

    /**
     * TreeMap keeps the extras sorted by key.
     */
    private final Map<String, String> csaParams = new TreeMap<>();

    public CsaParams(String adUnit) {
        this.adUnit = adUnit;
    }

    /**
     * This is null until readRequest has run.
     */
    public final String getRequestTarget() {
        return this.requestTarget;
    }

    /**
     * A second call overwrites requestTarget but keeps earlier map entries and query unless they
     * are replaced.
     */
    public final void readRequest(qr0 request, nk sdkInfo) {
        Bundle bundle;
        // Set before any bundle checks, so getRequestTarget() returns it even when no extras are present.
        this.requestTarget = request.info.target;
        // Null network extras leave the bundle null, so only the target is read.
        Bundle bundle2 = request.networkExtras;
        if (bundle2 != null) {
            bundle = bundle2.getBundle(AdMobAdapter.class.getName());
        } else {
            bundle = null;
        }
        // Without the AdMobAdapter bundle, no extras are read and SDKVersion is not added.
        if (bundle != null) {
            // The value under this configured key goes to query and is not added to the map.
            String configKey = js0.getInstance().get(COm8.T0);
            // csa_-prefixed extras are stored without their prefix
            for (String key : bundle.keySet()) {
                if (configKey.equals(key)) {
                    // A value that is not a String reads as null.
                    this.query = bundle.getString(key);
                } else if (key.startsWith("csa_")) {
                    // For example, csa_width is stored as width; keys without the prefix are
                    // skipped.
                    this.csaParams.put(key.substring(4), bundle.getString(key));
                }
            }
            // Added after the loop, so it replaces any value taken from a csa_SDKVersion extra.
            this.csaParams.put("SDKVersion", sdkInfo.version);
        }
    }

    public final String getQuery() {
        return this.query;
    }

    public final String getAdUnit() {
        return this.adUnit;
    }

    public final Map<String, String> getCsaParams() {
        // The live map is returned, so changes by the caller show up here.
        return this.csaParams;
    }
}
