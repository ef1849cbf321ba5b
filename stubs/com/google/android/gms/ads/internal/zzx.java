// Stand-in: class of the ads SDK (play-services-ads, not rebuilt); an ad manager that shows the current ad.
package com.google.android.gms.ads.internal;

public class zzx {
    public zzbw managerState;

    public void package__3(zzbw.AdState ad) {
    }
}
