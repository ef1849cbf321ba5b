// Stand-in for the analytics service side (outside library, not in the tree; the service is not
// rebuilt): the root of the service's components.
package com.google.android.gms.measurement.runtime;

import android.content.Context;

public class MeasurementManager {
    private final Context context;
    private final LoggerHub logger = new LoggerHub(this);
    private final EventStore eventStore = new EventStore();
    private final Scheduler scheduler = new Scheduler();
    private ActivityTracker activityTracker;
    private long logTimestamp;

    MeasurementManager(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    void ensureInitialized() {
    }

    Scheduler getScheduler() {
        return scheduler;
    }

    LoggerHub getLogger() {
        return logger;
    }

    EventStore getEventStore() {
        return eventStore;
    }

    ActivityTracker getActivityTracker() {
        return activityTracker;
    }

    boolean isServiceMode() {
        return false;
    }

    long getLogTimestamp() {
        return logTimestamp;
    }

    /** The service's worker thread is not rebuilt: every thread counts as it. */
    static final class Scheduler {
        void checkOnWorkerThread() {
        }
    }
}
