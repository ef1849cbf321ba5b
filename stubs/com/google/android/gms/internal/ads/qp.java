// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); the ad web view.
package com.google.android.gms.internal.ads;

import android.view.View;

public interface qp {
    View getView();

    int getRequestedOrientation();
}
