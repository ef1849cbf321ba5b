// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); a request modifier.
package com.google.android.gms.internal.ads;

public interface ip0 {
    void final__2(dr0 request);
}
