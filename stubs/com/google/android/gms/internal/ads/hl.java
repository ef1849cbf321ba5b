// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); the handle of a submitted task.
package com.google.android.gms.internal.ads;

public interface hl<T> {
}
