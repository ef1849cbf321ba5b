// Stand-in for the analytics service side (outside library, not in the tree; the service is not
// rebuilt): the client of the bound measurement service, with the app identity and preferences it
// stores the instance id in.
package com.google.android.gms.measurement.runtime;

class Uploader {
    IMeasurementService remoteService;
    private final LoggerHub logger;
    private final AppIdentity appIdentity = new AppIdentity();
    private final Preferences preferences = new Preferences();

    Uploader(LoggerHub logger) {
        this.logger = logger;
    }

    LoggerHub logger() {
        return logger;
    }

    AppIdentity appIdentity() {
        return appIdentity;
    }

    Preferences preferences() {
        return preferences;
    }

    void onServiceResponse() {
    }

    static final class AppIdentity {
        private volatile String appInstanceId;

        void setAppInstanceId(String id) {
            appInstanceId = id;
        }
    }

    static final class Preferences {
        final StringPref appInstanceId = new StringPref();
    }

    static final class StringPref {
        private String value;

        void set(String value) {
            this.value = value;
        }
    }
}
