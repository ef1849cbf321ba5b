// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); the service held by zzbv whose variant depends on the API level.
package com.google.android.gms.internal.ads;

public class rh {
}
