// Stand-in: class of the ads SDK (play-services-ads, not rebuilt); an overlay service held by zzbv.
package com.google.android.gms.ads.internal.overlay;

public class zzu {
}
