// Stand-in: class of the ads SDK (play-services-ads, not rebuilt); the state of an ad manager: context, version info, current ad, listeners.
package com.google.android.gms.ads.internal;

import android.content.Context;
import com.google.android.gms.internal.ads.Lpt9;
import com.google.android.gms.internal.ads.lpt7;
import com.google.android.gms.internal.ads.nk;
import com.google.android.gms.internal.ads.qp;
import com.google.android.gms.internal.ads.qs0;
import com.google.android.gms.internal.ads.y60;

public class zzbw {
    public Context zzsp;
    public nk zzbsp;
    public AdState zzbsu;
    public boolean boolean_;
    public y60 signalsHolder;
    public Lpt9 unifiedNativeAdListener;
    public lpt7 appInstallAdListener;
    public qs0 contentAdListener;

    /** The current ad: its web view and overlay settings. */
    public static class AdState {
        public qp webView;
        public int orientation;
        public boolean boolean_;
        public Object import_;
        public Object byte_;
    }
}
