// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); a runnable with two steps.
package com.google.android.gms.internal.ads;

public abstract class wg {
    public abstract void if__2();

    public abstract void package__2();
}
