// Stand-in: class of the ads SDK (play-services-ads, not rebuilt); the native ad manager.
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.CoM3;
import com.google.android.gms.internal.ads.LPt9;

public class zzbb {
    public zzbw managerState;
    public boolean moreAdsPending;

    public static CoM3 toUnifiedNativeAd(LPt9 ad) {
        return new CoM3();
    }

    public void boolean_(Object extras) {
    }

    public void final__4(int errorCode, boolean more) {
    }
}
