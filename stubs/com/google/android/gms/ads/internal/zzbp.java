// Stand-in: class of the ads SDK (play-services-ads, not rebuilt); the holder of the signals of an ad view.
package com.google.android.gms.ads.internal;

import android.content.Context;
import com.google.android.gms.internal.ads.nk;
import com.google.android.gms.internal.ads.y60;

public class zzbp {
    public nk versionInfo;
    public Context context;
    public y60 signalsHolder;
}
