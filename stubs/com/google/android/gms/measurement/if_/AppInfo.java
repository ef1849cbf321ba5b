// Stand-in for a part of the analytics service (obfuscated, not in the tree; the service is not
// rebuilt): an app's stored settings.
package com.google.android.gms.measurement.if_;

final class AppInfo {
    private final String appInstanceId;

    AppInfo(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }

    String final__2() {
        return appInstanceId;
    }
}
