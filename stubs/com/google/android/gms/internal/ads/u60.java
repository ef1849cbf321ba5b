// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); the GAD signals interface.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface u60 {
    String zza(Context context);

    String zza(Context context, String str, View view);

    String zza(Context context, String str, View view, Activity activity);

    void zza(int i, int i2, int i3);

    void zza(MotionEvent motionEvent);

    void zzb(View view);
}
