// Stand-in for a component of the analytics client (obfuscated, not in the tree; the client and
// its service are not rebuilt): the holder of the lifecycle tracker that switches measurement on or off.
package com.google.android.gms.measurement.if_;

final class aUx {
    final LifecycleTracker final__2;

    aUx(LifecycleTracker tracker) {
        this.final__2 = tracker;
    }
}
