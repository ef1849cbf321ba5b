// Stand-in: class of the ads SDK (play-services-ads, not rebuilt); shows an overlay. Ads are not rebuilt: nothing is shown.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

final class Lpt6 implements Runnable {
    Lpt6(COM6 launcher, AdOverlayInfoParcel parcel) {
    }

    @Override
    public void run() {
    }
}
