// Stand-in for the analytics service side (outside library, not in the tree; the service is not
// rebuilt): the install-referrer reporter of an activity tracker.
package com.google.android.gms.measurement.runtime;

final class ActivityTracker {
    final MeasurementManager manager;

    ActivityTracker(MeasurementManager manager) {
        this.manager = manager;
    }

    void report(String packageName) {
    }
}
