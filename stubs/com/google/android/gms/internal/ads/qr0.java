// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); an ad request: its target and its network extras.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class qr0 {
    public Info info = new Info();
    public Bundle networkExtras;

    public static class Info {
        public String target;
    }
}
