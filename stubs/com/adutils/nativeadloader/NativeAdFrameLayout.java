// Stand-in for the native ad view of the ad helper library (com.adutils.nativeadloader).
// Ads are not rebuilt: the frame stays empty and hidden, loadAd requests nothing and calls back
// nothing, and destroy has nothing to free.
package com.adutils.nativeadloader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdFrameLayout extends FrameLayout {

    public NativeAdFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void loadAd(String adUnitId, AdListener listener) {
    }

    public void destroy() {
    }

    public interface AdListener {
        void onError(int errorCode);

        void onAdLoaded(UnifiedNativeAd ad);
    }
}
