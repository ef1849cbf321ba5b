/*
 * Runnable that, when run, passes the time fixed at construction to the SessionTimer's package__3.
 */
package com.google.android.gms.measurement.if_;

final class com4 implements Runnable {
    private final SessionTimer package__2;
    private final long if__2;

    com4(SessionTimer eventDispatcher, long time) {
        this.package__2 = eventDispatcher;
        this.if__2 = time;
    }

    @Override
    public final void run() {
        this.package__2.package__3(if__2);
    }
}
