// Stand-in: obfuscated default clock of play-services-basement (DefaultClock): wall time and time since boot.
package com.google.android.gms.common.util;

import android.os.SystemClock;

public final class Lpt6 implements com9 {
    private static final Lpt6 clock = new Lpt6();

    public static com9 transient_() {
        return clock;
    }

    @Override
    public long final__2() {
        return System.currentTimeMillis();
    }

    @Override
    public long if__2() {
        return SystemClock.elapsedRealtime();
    }
}
