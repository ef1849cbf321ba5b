// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); the ad loader.
package com.google.android.gms.internal.ads;

public interface ts0 {
}
