/*
 * Runnable that, under a ServiceConnection's lock, resets a flag through access$000, then, unless
 * interface_() on the connection's package__2 returns true, logs at debug level and passes the
 * IMeasurementService to final__8.
 */
package com.google.android.gms.measurement.if_;

final class RemoteServiceConnectedTask
    implements Runnable
{
    private final ServiceConnection package__2;
    private final com.google.android.gms.measurement.runtime.IMeasurementService if__2;

    RemoteServiceConnectedTask(ServiceConnection connection, com.google.android.gms.measurement.runtime.IMeasurementService imeasurementservice)
    {
        package__2 = connection;
        if__2 = imeasurementservice;
    }

    @Override
    public final void run()
    {
        // Holding the connection's monitor keeps the flag reset and the hand-over together.
        synchronized (package__2)
        {
            ServiceConnection.access$000(package__2, false);
            if (!package__2.package__2.interface_())
            {
                package__2.package__2.getLogger().debug().log("Connected to remote service");
                package__2.package__2.final__8(if__2);
            }
        }
    }
}
