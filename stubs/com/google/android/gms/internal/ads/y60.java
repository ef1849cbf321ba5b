// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); holder of a signals object.
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

public class y60 {
    private final u60 signals;

    public y60(u60 signals) {
        this.signals = signals;
    }

    public u60 getSignals() {
        return signals;
    }

    public void onTouchEvent(MotionEvent motionEvent) {
        signals.zza(motionEvent);
    }
}
