// Stand-in for the Google Mobile Ads SDK entry point (com.google.android.gms.ads.MobileAds).
// Ads are not rebuilt: initialize does nothing, so the app runs without the ads SDK.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
