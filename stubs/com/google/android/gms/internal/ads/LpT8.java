// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); a listener or option handed to the ad loader builder.
package com.google.android.gms.internal.ads;

public class LpT8 {
}
