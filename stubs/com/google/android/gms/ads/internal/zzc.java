// Stand-in: class of the ads SDK (play-services-ads, not rebuilt); an ad manager holding its state.
package com.google.android.gms.ads.internal;

public class zzc {
    public zzbw managerState;
}
