package com.google.android.gms.measurement.if_;

/**
 * Posted for a ScheduledTask. It runs the task off the main thread, and only if the schedule was
 * not cancelled in the meantime.
 */
final class ScheduledTaskRunner
    implements Runnable
{
    private final ComponentHost if__2;
    private final ScheduledTask package__2;

    ScheduledTaskRunner(ScheduledTask delayedtask, ComponentHost measurementhost)
    {
        package__2 = delayedtask;
        if__2 = measurementhost;
    }

    @Override
    public final void run()
    {
        if__2.getMainThreadCheck();
        // On the main looper, the task is handed to getScheduler() instead of running here.
        if (MainThreadCheck.isMainThread())
        {
            if__2.getScheduler().execute(this);
            return;
        }
        // Read before clearing, because clearing makes isScheduled() return false.
        boolean scheduled = package__2.isScheduled();
        // Cleared before run() runs, so run() can schedule again without the mark being wiped.
        package__2.package__2 = 0L;
        if (scheduled)
        {
            package__2.run();
        }
    }
}
