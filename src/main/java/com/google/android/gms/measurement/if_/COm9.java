/*
 * A Callable that, when run, calls super_() on the service's inner object, then returns
 * instanceof_().final__13 applied to the stored metadata's if__2 field.
 */
package com.google.android.gms.measurement.if_;

import java.util.concurrent.Callable;

final class COm9 implements Callable {
    private final AppMetadata final__2;
    private final cOM7 if__2;

    COm9(cOM7 service, AppMetadata property) {
        this.if__2 = service;
        this.final__2 = property;
    }

    @Override
    public final Object call() {
        this.if__2.if__2.super_();
        return this.if__2.if__2.instanceof_().final__13(this.final__2.if__2);
    }
}
