package com.google.android.gms.measurement.if_;

import android.content.Context;

/**
 * Host accessors that ScheduledTask and ScheduledTaskRunner use: context for the main looper, logging and thread checks.
 */
interface ComponentHost
{

    public abstract Scheduler final__2();

    public abstract Context getContext();

    public abstract com.google.android.gms.common.util.Clock package__2();

    public abstract Logger transient_();

    public abstract MainThreadCheck if__2();
}
