// Stand-in for the analytics service side (outside library, not in the tree; the service is not
// rebuilt): a task run once for its host.
package com.google.android.gms.measurement.runtime;

abstract class DelayedTask implements Runnable {
    final MeasurementHost host;

    DelayedTask(MeasurementHost host) {
        this.host = host;
    }

    public abstract void runTask();

    @Override
    public void run() {
        runTask();
    }
}
