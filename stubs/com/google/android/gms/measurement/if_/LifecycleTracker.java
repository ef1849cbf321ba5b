// Stand-in for a component of the analytics client (obfuscated, not in the tree; the client and
// its service are not rebuilt): the lifecycle tracker. With no service, what it is told is not recorded.
package com.google.android.gms.measurement.if_;

final class LifecycleTracker extends LpT1 {
    LifecycleCallbacks package__2;

    LifecycleTracker(MeasurementClient owner) {
        super(owner);
    }

    @Override
    protected boolean volatile_() {
        return false;
    }

    void final__9(String previousOsVersion) {
    }

    void short_() {
    }

    void final__13(String origin, String name, Object value, long timestamp) {
    }

    void final__25(boolean enabled) {
    }
}
