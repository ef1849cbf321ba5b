/*
 * On run, calls super_ and then package__3 with the stored AppMetadata, in that order, on the cOM5
 * held by the given cOM7.
 */
package com.google.android.gms.measurement.if_;

final class lPT6 implements Runnable {
    private final cOM7 package__2;
    private final AppMetadata if__2;

    lPT6(cOM7 eventService, AppMetadata property) {
        this.package__2 = eventService;
        this.if__2 = property;
    }

    @Override
    public final void run() {
        this.package__2.if__2.super_();
        this.package__2.if__2.package__3(this.if__2);
    }
}
