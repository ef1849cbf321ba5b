// Stand-in for a component of the analytics client (obfuscated, not in the tree; the client and
// its service are not rebuilt): a component with no behaviour of its own here.
package com.google.android.gms.measurement.if_;

final class lPT5 extends LpT1 {
    lPT5(MeasurementClient owner) {
        super(owner);
    }

    @Override
    protected boolean volatile_() {
        return false;
    }
}
