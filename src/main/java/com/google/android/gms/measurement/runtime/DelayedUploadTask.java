/*
 * Delayed task that starts an upload when it fires: runTask checks the measurement object's state,
 * logs a verbose note, and then asks the uploader container to upload its data.
 */
package com.google.android.gms.measurement.runtime;

final class DelayedUploadTask extends DelayedTask {
    private final AppMeasurementImpl appMeasurement;
    private final ComponentContainer uploader;

    DelayedUploadTask(AppMeasurementImpl appMeasurement, MeasurementHost host, ComponentContainer uploader) {
        super(host);
        this.appMeasurement = appMeasurement;
        this.uploader = uploader;
    }

    @Override
    public final void runTask() {
        this.appMeasurement.checkState();
        this.appMeasurement.logger().verbose().log("Starting upload from DelayedRunnable");
        this.uploader.uploadData();
    }
}
