// Stand-in: class of the ads SDK (play-services-ads, not rebuilt); click tracker.
package com.google.android.gms.ads.internal;

public class zzw {
    public void recordClick() {
    }
}
