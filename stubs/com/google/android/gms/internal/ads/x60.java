// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); the GAD signals. Ads are not rebuilt: no signals are gathered, events are dropped.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class x60 implements u60 {
    public static x60 create(String version, Context context, boolean flag) {
        return new x60();
    }

    public String zza(Context context) {
        return "";
    }

    public String zza(Context context, String str, View view) {
        return "";
    }

    public String zza(Context context, String str, View view, Activity activity) {
        return "";
    }

    public void zza(int i, int i2, int i3) {
    }

    public void zza(MotionEvent motionEvent) {
    }

    public void zzb(View view) {
    }
}
