// Stand-in for a component of the analytics client (obfuscated, not in the tree; the client and
// its service are not rebuilt): the worker that runs the client's tasks one after another on its own thread.
package com.google.android.gms.measurement.if_;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class Scheduler extends lPT8 {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    Scheduler(MeasurementClient owner) {
        super(owner);
    }

    @Override
    protected boolean super_() {
        return false;
    }

    void execute(Runnable task) {
        worker.execute(task);
    }

    /** The client's thread checks are not rebuilt. */
    @Override
    public void checkOnWorkerThread() {
    }

    @Override
    public void native_() {
    }
}
