// Stand-in for a component of the analytics client (obfuscated, not in the tree; the client and
// its service are not rebuilt): the ad-exposure tracker. With no service, exposures are not recorded.
package com.google.android.gms.measurement.if_;

final class PrN extends LpT1 {
    PrN(MeasurementClient owner) {
        super(owner);
    }

    @Override
    protected boolean volatile_() {
        return false;
    }

    void if__3(long time) {
    }

    void package__3(String adUnit, long time) {
    }
}
