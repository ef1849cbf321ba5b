// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); a wrapped ad response.
package com.google.android.gms.internal.ads;

public class gg {
    public gg(hg response, Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
    }
}
