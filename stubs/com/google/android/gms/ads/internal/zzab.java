// Stand-in: class of the ads SDK (play-services-ads, not rebuilt); a wrapper of an ad click listener.
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.ur0;

public class zzab {
    public ur0 adClickListener;
}
