/*
 * Runnable that, when run, takes the service client from the lifecycle tracker's client and passes
 * it an AtomicReference plus three strings through final__13.
 */
package com.google.android.gms.measurement.if_;

import java.util.concurrent.atomic.AtomicReference;

final class LPT1
    implements Runnable
{
    private final String package__2;
    private final String throw_;
    private final String transient_;
    private final LifecycleTracker do_;
    private final AtomicReference if__2;

    LPT1(LifecycleTracker lifecycletracker, AtomicReference atomicreference, String appId, String origin, String name)
    {
        do_ = lifecycletracker;
        if__2 = atomicreference;
        package__2 = appId;
        transient_ = origin;
        throw_ = name;
    }

    @Override
    public final void run()
    {
        // The reference object itself is passed, not its current value, so whoever built this task
        // holds the same AtomicReference that final__13 receives.
        do_.client.getServiceClient().final__13(if__2, package__2, transient_, throw_);
    }
}
