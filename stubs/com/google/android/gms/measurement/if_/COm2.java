// Stand-in for a component of the analytics client (obfuscated, not in the tree; the client and
// its service are not rebuilt): its start-up options: two ids, the collection switch, the app id, two more ids and extras.
package com.google.android.gms.measurement.if_;

import android.os.Bundle;

public final class COm2 {
    final long final__2;
    final long if__2;
    final boolean package__2;
    final String transient_;
    final String throw_;
    final String do_;
    final Bundle native_;

    public COm2(long id, long time, boolean collectionEnabled, String appId, String googleAppId, String appInstanceId, Bundle extras) {
        final__2 = id;
        if__2 = time;
        package__2 = collectionEnabled;
        transient_ = appId;
        throw_ = googleAppId;
        do_ = appInstanceId;
        native_ = extras;
    }
}
