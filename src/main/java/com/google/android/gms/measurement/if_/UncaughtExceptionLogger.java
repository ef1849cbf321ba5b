/*
 * Uncaught exception handler that logs each exception at error level through the Scheduler's
 * logger, using the given tag as the message.
 */
package com.google.android.gms.measurement.if_;

import com.google.android.gms.common.internal.Preconditions;

final class UncaughtExceptionLogger
    implements Thread.UncaughtExceptionHandler
{
    private final Scheduler if__2;
    private final String final__2;

    public UncaughtExceptionLogger(Scheduler taskexecutor, String tag)
    {
        if__2 = taskexecutor;
        Preconditions.checkNotNull(tag);
        final__2 = tag;
    }

    /**
     * synchronized, so calls on the same handler instance are logged one at a time.
     */
    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable throwable)
    {
        if__2.getLogger().error().log(final__2, throwable);
    }
}
