// Stand-in: class of the ads SDK (play-services-ads, not rebuilt); what an ad overlay shows.
package com.google.android.gms.ads.internal.overlay;

import com.google.android.gms.ads.internal.zzal;
import com.google.android.gms.ads.internal.zzaq;
import com.google.android.gms.internal.ads.nk;
import com.google.android.gms.internal.ads.qp;

public class AdOverlayInfoParcel {
    public AdOverlayInfoParcel(zzal a, zzal b, zzal c, qp webView, int orientation, nk versionInfo, boolean d, zzaq settings) {
    }
}
