/*
 * Runnable that, holding the connection's lock, clears a flag through access$000 and, unless
 * interface_() on the connection's package__2 is true, logs at verbose level and passes the
 * IMeasurementService to final__8.
 */
package com.google.android.gms.measurement.if_;

final class ServiceConnectedTask
    implements Runnable
{
    private final ServiceConnection package__2;
    private final com.google.android.gms.measurement.runtime.IMeasurementService if__2;

    ServiceConnectedTask(ServiceConnection connection, com.google.android.gms.measurement.runtime.IMeasurementService imeasurementservice)
    {
        package__2 = connection;
        if__2 = imeasurementservice;
    }

    @Override
    public final void run()
    {
        // Same as RemoteServiceConnectedTask apart from the log channel. The flag reset and hand-over share one lock.
        synchronized (package__2)
        {
            ServiceConnection.access$000(package__2, false);
            // When interface_() returns true, the flag is still reset but the service is neither
            // logged nor passed on.
            if (!package__2.package__2.interface_())
            {
                package__2.package__2.getLogger().verbose().log("Connected to service");
                package__2.package__2.final__8(if__2);
            }
        }
    }
}
