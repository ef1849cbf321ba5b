// Stand-in for the analytics service side (outside library, not in the tree; the service is not
// rebuilt): the options the client is started with, two ids, the collection switch, the app ids
// and extras.
package com.google.android.gms.measurement.runtime;

import android.os.Bundle;

public final class InitOptions {
    public final long id;
    public final long time;
    public final boolean dataCollectionEnabled;
    public final String appId;
    public final String googleAppId;
    public final String appInstanceId;
    public final Bundle extras;

    public InitOptions(long id, long time, boolean dataCollectionEnabled, String appId, String googleAppId,
                       String appInstanceId, Bundle extras) {
        this.id = id;
        this.time = time;
        this.dataCollectionEnabled = dataCollectionEnabled;
        this.appId = appId;
        this.googleAppId = googleAppId;
        this.appInstanceId = appInstanceId;
        this.extras = extras;
    }
}
