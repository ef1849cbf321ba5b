// Stand-in: class of the ads SDK (play-services-ads, not rebuilt).
package com.google.android.gms.ads.internal;

public class zza {
}
