// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); UI utility service: a main-thread handler and a check on the context.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class jh {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Whether the ad's context is an activity. */
    public static boolean char_(Context context) {
        return context instanceof Activity;
    }
}
