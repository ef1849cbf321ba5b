/*
 * Runnable that carries a SessionTimer and a long, and when run passes that long to the timer's
 * if__3.
 */
package com.google.android.gms.measurement.if_;

final class Com5
    implements Runnable
{
    private final SessionTimer package__2;
    private final long if__2;

    Com5(SessionTimer eventdispatcher, long timestamp)
    {
        package__2 = eventdispatcher;
        if__2 = timestamp;
    }

    @Override
    public final void run()
    {
        package__2.if__3(if__2);
    }
}
