// Stand-in: class of the ads SDK (play-services-ads, not rebuilt); the settings of an interstitial overlay.
package com.google.android.gms.ads.internal;

public class zzaq {
    public zzaq(boolean a, boolean b, boolean c, float f, int i, boolean d, Object e, Object g) {
    }
}
