// Stand-in: class of the ads SDK (play-services-ads, not rebuilt); a clickable ad view target.
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.wg;

public class CoM5 {
    public wg package__2;
}
