// Stand-in: class of the ads SDK (play-services-ads, not rebuilt); handles a click in the ad web view.
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.qp;

public class zzas {
    public static void final__7(qp webView) {
    }
}
