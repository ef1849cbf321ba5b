// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); ads logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class ik {
    public static void transient__2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void package__3(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
