// Stand-in for the analytics service side (outside library, not in the tree; the service is not
// rebuilt): the options the service is started with.
package com.google.android.gms.measurement.runtime;

import android.os.Bundle;

public final class InitOptions {
    final String appId;
    final String googleAppId;
    final String appInstanceId;
    final boolean dataCollectionEnabled;
    final Bundle extras;

    public InitOptions(String appId, String googleAppId, String appInstanceId, boolean dataCollectionEnabled, Bundle extras) {
        this.appId = appId;
        this.googleAppId = googleAppId;
        this.appInstanceId = appInstanceId;
        this.dataCollectionEnabled = dataCollectionEnabled;
        this.extras = extras;
    }
}
