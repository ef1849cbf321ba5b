/*
 * A Runnable that, when run, calls super_() and then final__16 with the captured AppMetadata on
 * its cOM7's if__2.
 */
package com.google.android.gms.measurement.if_;

final class lpT7 implements Runnable {
    private final cOM7 package__2;
    private final AppMetadata if__2;

    lpT7(cOM7 source, AppMetadata item) {
        this.package__2 = source;
        this.if__2 = item;
    }

    @Override
    public final void run() {
        this.package__2.if__2.super_();
        this.package__2.if__2.final__16(this.if__2);
    }
}
