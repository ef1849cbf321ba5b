// Stand-in: class of the ads SDK (play-services-ads, not rebuilt); an ad manager taking loaded responses and web views.
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.gg;
import com.google.android.gms.internal.ads.qp;

public class zzh {
    public void zzb(gg response) {
    }

    public void if__7(qp webView) {
    }
}
