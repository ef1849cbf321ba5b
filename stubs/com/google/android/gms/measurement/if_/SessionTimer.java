// Stand-in for a component of the analytics client (obfuscated, not in the tree; the client and
// its service are not rebuilt): the session timer. With no service, the times are not recorded.
package com.google.android.gms.measurement.if_;

final class SessionTimer extends LpT1 {
    SessionTimer(MeasurementClient owner) {
        super(owner);
    }

    @Override
    protected boolean volatile_() {
        return false;
    }

    void final__3(long time) {
    }

    void if__3(long time) {
    }

    void package__3(long time) {
    }

    void extends_() {
    }
}
