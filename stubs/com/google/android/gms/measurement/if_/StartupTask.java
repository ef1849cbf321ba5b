// Stand-in for a component of the analytics client (obfuscated, not in the tree; the client and
// its service are not rebuilt): the task that finishes the client's start-up on the worker.
package com.google.android.gms.measurement.if_;

import com.google.android.gms.measurement.runtime.InitParams;

final class StartupTask implements Runnable {
    private final MeasurementClient owner;
    private final InitParams params;

    StartupTask(MeasurementClient owner, InitParams params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void run() {
        owner.final__5(params);
    }
}
