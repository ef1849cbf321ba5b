/*
 * Asks the manager's ActivityTracker to report for the app's own package name, logging an error
 * and stopping instead when no tracker is present.
 */
package com.google.android.gms.measurement.runtime;

/**
 * Task for invoking the InstallReferrerReporter.
 */
final class InstallReferrerTask implements Runnable {

    private final MeasurementManager referrerProvider;
    private final LoggerHub service;

    /**
     * The host argument is not stored or used.
     */
    InstallReferrerTask(MeasurementHost2 host, MeasurementManager provider, LoggerHub service) {
        this.referrerProvider = provider;
        this.service = service;
    }

    @Override
    public final void run() {
        if (this.referrerProvider.getActivityTracker() == null) {
            this.service.getErrorLogger().log("Install Referrer Reporter is null");
            return;
        }
        ActivityTracker activityTracker = this.referrerProvider.getActivityTracker();
        // Initialization runs before the tracker's context is read for the package name.
        activityTracker.manager.ensureInitialized();
        String packageName =
                activityTracker.manager.getContext().getPackageName();
        activityTracker.report(packageName);
    }
}
