// Stand-in for the ads SDK's native ad type (com.google.android.gms.ads.formats.UnifiedNativeAd).
// Only the type is used, as a parameter of NativeAdFrameLayout.AdListener; no ad is ever made.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}
