package com.google.android.gms.measurement.if_;

import android.os.Handler;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Base for delayed work posted to one shared main-looper handler. Subclasses put the work in
 * run(), which ScheduledTaskRunner calls only if the schedule is still marked.
 */
abstract class ScheduledTask
{
    private static volatile Handler transient_;
    private final ComponentHost final__2;
    private final Runnable if__2;
    // Time at which the task was scheduled; 0 when nothing is pending.
    volatile long package__2;

    ScheduledTask(ComponentHost measurementhost)
    {
        Preconditions.checkNotNull(measurementhost);
        final__2 = measurementhost;
        // Each task has its own runner, so removeCallbacks in cancel() removes only this task's
        // posts.
        if__2 = new ScheduledTaskRunner(this, measurementhost);
    }

    // Lazily creates the handler shared by all tasks, bound to the main looper.
    private final Handler transient_()
    {
        if (transient_ != null)
        {
            return transient_;
        }
        // The volatile field plus the second null check under the class lock mean only one handler
        // is ever created and shared.
        synchronized (ScheduledTask.class)
        {
            if (transient_ == null)
            {
                transient_ = new ads.identifier.ipc.LooperHandler(final__2.getContext().getMainLooper());
            }
            return transient_;
        }
    }

    final void cancel()
    {
        // Clearing the time first makes isScheduled() report nothing pending even if the runnable
        // is already running.
        package__2 = 0L;
        transient_().removeCallbacks(if__2);
    }

    public abstract void run();

    /**
     * Any pending run is cancelled first, so a negative delay only cancels.
     */
    public final void schedule(long delayMillis)
    {
        cancel();
        if (delayMillis >= 0L)
        {
            package__2 = final__2.getClock().currentTimeMillis();
            // postDelayed returns false when the looper is exiting; the recorded time stays set
            // then.
            if (!transient_().postDelayed(if__2, delayMillis))
            {
                final__2.getLogger().error().log("Failed to schedule delayed post. time", delayMillis);
            }
        }
    }

    /**
     * After a failed post this still returns true, because the recorded time stays set.
     */
    public final boolean isScheduled()
    {
        return package__2 != 0L;
    }

}
