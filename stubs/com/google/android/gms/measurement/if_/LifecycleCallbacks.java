// Stand-in for a component of the analytics client (obfuscated, not in the tree; the client and
// its service are not rebuilt): the activity-lifecycle callbacks of the lifecycle tracker; they record nothing here.
package com.google.android.gms.measurement.if_;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final LifecycleTracker tracker;

    LifecycleCallbacks(LifecycleTracker tracker) {
        this.tracker = tracker;
    }

    @Override public void onActivityCreated(Activity activity, Bundle state) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
