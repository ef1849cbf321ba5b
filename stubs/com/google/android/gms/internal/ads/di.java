// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); one of the service singletons held by zzbv.
package com.google.android.gms.internal.ads;

public class di {
}
