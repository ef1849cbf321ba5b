/*
 * Runnable that keeps a cOM7, a ConditionalUserPropertyParcel and an AppMetadata; when run it
 * calls super_() on the cOM7's if__2, then passes the parcel and the metadata to that object's
 * if__8.
 */
package com.google.android.gms.measurement.if_;

final class CoM3
    implements Runnable
{
    private final cOM7 transient_;
    private final ConditionalUserPropertyParcel if__2;
    private final AppMetadata package__2;

    CoM3(cOM7 eventservice, ConditionalUserPropertyParcel conditionaluserproperty, AppMetadata metadata)
    {
        transient_ = eventservice;
        if__2 = conditionaluserproperty;
        package__2 = metadata;
    }

    @Override
    public final void run()
    {
        transient_.if__2.super_();
        transient_.if__2.if__8(if__2, package__2);
    }
}
