// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); the SDK version info: version string and a signals switch.
package com.google.android.gms.internal.ads;

public class nk {
    public String version;
    public boolean throw_;
}
