// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); the flag store. No remote flags here, so each flag gives its default.
package com.google.android.gms.internal.ads;

public class js0 {
    private static final js0 flags = new js0();

    public static void final__2() {
    }

    public static js0 getInstance() {
        return flags;
    }

    public <T> T get(com9<T> flag) {
        return flag.defaultValue;
    }
}
