// Stand-in: class of the ads SDK (play-services-ads, not rebuilt); an interstitial ad manager.
package com.google.android.gms.ads.internal;

public class zzal {
    public zzbw managerState;
    public boolean catch_;
    public float default_;
    public boolean try_;
}
