/*
 * A Runnable that, when run, passes the long captured at construction to if__3 on its PrN target.
 */
package com.google.android.gms.measurement.if_;

final class AUx implements Runnable {
    private final PrN package__2;
    private final long if__2;

    AUx(PrN target, long j) {
        this.package__2 = target;
        this.if__2 = j;
    }

    @Override
    public final void run() {
        this.package__2.if__3(this.if__2);
    }
}
