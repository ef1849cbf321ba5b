// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); a native content ad.
package com.google.android.gms.internal.ads;

public class LpT2 extends LPt9 {
}
