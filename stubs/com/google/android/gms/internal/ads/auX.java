// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); a native app-install ad.
package com.google.android.gms.internal.ads;

public class auX extends LPt9 {
}
