package com.google.android.gms.measurement.if_;

import android.content.Context;

/**
 * Host accessors that ScheduledTask and ScheduledTaskRunner use: context for the main looper, logging and thread checks.
 */
interface ComponentHost
{

    /**
     * Component implements all five of these by forwarding to its MeasurementClient delegate.
     */
    public abstract Scheduler getScheduler();

    public abstract Context getContext();

    public abstract com.google.android.gms.common.util.Clock getClock();

    public abstract Logger getLogger();

    public abstract MainThreadCheck getMainThreadCheck();
}
