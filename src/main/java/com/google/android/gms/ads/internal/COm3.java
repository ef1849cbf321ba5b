/*
 * Callable that builds a y60 from an x60 created with the processor's version string, its context
 * and false, reading those fields when call runs.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.x60;
import com.google.android.gms.internal.ads.y60;

import java.util.concurrent.Callable;

final class COm3 implements Callable {

    private final zzbp processor;

    COm3(zzbp processor) {
        this.processor = processor;
    }

    @Override
    public final Object call() {
        return new y60(x60.create(this.processor.versionInfo.version, this.processor.context, false));
    }
}
