// Stand-in for a component of the analytics client (obfuscated, not in the tree; the client and
// its service are not rebuilt): a worker component with no behaviour of its own here.
package com.google.android.gms.measurement.if_;

final class lpt6 extends lPT8 {
    lpt6(MeasurementClient owner) {
        super(owner);
    }

    @Override
    protected boolean super_() {
        return false;
    }
}
