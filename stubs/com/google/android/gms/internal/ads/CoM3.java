// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); a unified native ad.
package com.google.android.gms.internal.ads;

public class CoM3 {
    public Object break_() {
        return null;
    }
}
