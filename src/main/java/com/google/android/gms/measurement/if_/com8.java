/*
 * ScheduledTask tied to a ComponentHost whose run calls extends_ on the SessionTimer given at
 * construction.
 */
package com.google.android.gms.measurement.if_;

final class com8 extends ScheduledTask {
    private final SessionTimer throw_;

    com8(SessionTimer dispatcher,  ComponentHost host) {
        super(host);
        this.throw_ = dispatcher;
    }

    @Override
    public final void run() {
        this.throw_.extends_();
    }
}
