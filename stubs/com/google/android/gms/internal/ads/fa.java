// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); marker annotation on ads classes.
package com.google.android.gms.internal.ads;

public @interface fa {
}
