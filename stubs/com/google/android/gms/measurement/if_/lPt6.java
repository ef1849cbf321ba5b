// Stand-in for a part of the analytics service (obfuscated, not in the tree; the service is not
// rebuilt): an app's stored settings.
package com.google.android.gms.measurement.if_;

final class lPt6 {
    private final String appInstanceId;

    lPt6(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }

    String final__2() {
        return appInstanceId;
    }
}
