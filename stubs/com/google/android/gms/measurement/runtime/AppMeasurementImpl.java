// Stand-in for the analytics service side (outside library, not in the tree; the service is not
// rebuilt): the service's main component.
package com.google.android.gms.measurement.runtime;

class AppMeasurementImpl {
    private final LoggerHub logger;

    AppMeasurementImpl(LoggerHub logger) {
        this.logger = logger;
    }

    void checkState() {
    }

    LoggerHub logger() {
        return logger;
    }
}
