// Stand-in for a component of the analytics client (obfuscated, not in the tree; the client and
// its service are not rebuilt): kept by the client root.
package com.google.android.gms.measurement.if_;

final class CoM5 {
    private final MeasurementClient owner;

    CoM5(MeasurementClient owner) {
        this.owner = owner;
    }
}
