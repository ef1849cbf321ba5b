// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); ad click listener.
package com.google.android.gms.internal.ads;

public interface ur0 {
    void onAdClicked();
}
