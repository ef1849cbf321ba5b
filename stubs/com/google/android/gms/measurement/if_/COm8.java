// Stand-in for a component of the analytics client (obfuscated, not in the tree; the client and
// its service are not rebuilt): the session state, with no behaviour of its own here.
package com.google.android.gms.measurement.if_;

final class COm8 extends LpT1 {
    COm8(MeasurementClient owner) {
        super(owner);
    }

    @Override
    protected boolean volatile_() {
        return false;
    }

    void boolean_() {
    }
}
