/*
 * A scheduled task that, when run, logs a warning through its ServiceClient's logger saying that
 * tasks have been queued a long time.
 */
package com.google.android.gms.measurement.if_;

final class QueueTimeoutWarning extends ScheduledTask {
    private final ServiceClient throw_;

    QueueTimeoutWarning(ServiceClient owner, ComponentHost host) {
        super(host);
        this.throw_ = owner;
    }

    @Override
    public final void run() {
        this.throw_.getLogger().warn().log("Tasks have been queued for a long time");
    }
}
