// Stand-in: class of the ads SDK (play-services-ads, not rebuilt); a handler of messages from the ad web view.
package com.google.android.gms.ads.internal.gmsg;

import java.util.Map;

public interface zzu {
    void zza(Object obj, Map map);
}
