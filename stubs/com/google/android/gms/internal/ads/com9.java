// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); a flag with its default value.
package com.google.android.gms.internal.ads;

public class com9<T> {
    final T defaultValue;

    public com9(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
