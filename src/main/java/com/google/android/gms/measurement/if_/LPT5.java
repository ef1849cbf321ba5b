/*
 * Runnable that calls super_() on the cOM7's if__2 and then hands the captured AppMetadata to that
 * same object's if__6.
 */
package com.google.android.gms.measurement.if_;

final class LPT5
    implements Runnable
{
    private final AppMetadata if__2;
    private final cOM7 package__2;

    LPT5(cOM7 eventservice, AppMetadata metadata)
    {
        package__2 = eventservice;
        if__2 = metadata;
    }

    @Override
    public final void run()
    {
        package__2.if__2.super_();
        package__2.if__2.if__6(if__2);
    }
}
