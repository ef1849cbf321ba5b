/*
 * Runnable that, when run, passes the stored boolean to final__25 on the stored owner's final__2
 * field.
 */
package com.google.android.gms.measurement.if_;

final class LPt5 implements Runnable {

    private final aUx package__2;
    private final boolean if__2;

    LPt5(aUx owner, boolean enabled) {
        this.package__2 = owner;
        this.if__2 = enabled;
    }

    @Override
    public final void run() {
        package__2.final__2.final__25(this.if__2);
    }
}
