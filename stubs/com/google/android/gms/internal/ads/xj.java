// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); thread check.
package com.google.android.gms.internal.ads;

import android.os.Looper;

public class xj {
    /** Whether the caller runs on the main thread. */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
