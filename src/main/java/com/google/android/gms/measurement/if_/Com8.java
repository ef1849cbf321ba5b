/*
 * Callable that, when called, calls super_() on the cOM7's if__2 and returns whatever
 * instanceof_().if__6 gives back for the metadata's if__2, the app id and the origin, passed in
 * that order.
 */
package com.google.android.gms.measurement.if_;

import java.util.concurrent.Callable;

final class Com8
    implements Callable
{
    private final String if__2;
    private final String package__2;
    private final cOM7 transient_;
    private final AppMetadata final__2;

    Com8(cOM7 eventservice, AppMetadata metadata, String appId, String origin)
    {
        transient_ = eventservice;
        final__2 = metadata;
        if__2 = appId;
        package__2 = origin;
    }

    @Override
    public final Object call()
    {
        transient_.if__2.super_();
        return transient_.if__2.instanceof_().if__6(final__2.if__2, if__2, package__2);
    }
}
