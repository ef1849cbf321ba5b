// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); an ad request: its target and its network extras.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class qr0 {
    public Info instanceof_ = new Info();
    public Bundle implements_;

    public static class Info {
        public String if__2;
    }
}
