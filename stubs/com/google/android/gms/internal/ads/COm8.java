// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); the flags read by the ads code.
package com.google.android.gms.internal.ads;

public final class COm8 {
    /** Whether signals are built without the request's flag. */
    public static final com9<Boolean> A = new com9<>(false);
    /** The AdMobAdapter extras key that CsaParams keeps apart from the csa_ keys. */
    public static final com9<String> T0 = new com9<>("query");
}
