// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); a native ad.
package com.google.android.gms.internal.ads;

public abstract class LPt9 {
    public Object break_() {
        return null;
    }
}
