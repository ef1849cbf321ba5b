// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); an API-level variant of rh.
package com.google.android.gms.internal.ads;

public class zh extends rh {
}
