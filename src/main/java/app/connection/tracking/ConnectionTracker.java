/*
 * Process-wide singleton that wraps service binding. Binds go through bindServiceWithClassName,
 * which refuses to bind when the target component's package is reported stopped and otherwise
 * delegates to Context.bindService. Unbinds go straight to Context.unbindService.
 */
package app.connection.tracking;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import java.util.Collections;
import java.util.List;

public class ConnectionTracker {
    /**
     * volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed tracker.
     */
    private static volatile ConnectionTracker instance = null;
    private static final Object lock = new Object();

    private ConnectionTracker() {
        List list = Collections.EMPTY_LIST;
    }

    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                // This second null check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        return instance;
    }

    public boolean bindService(Context context, Intent intent, ServiceConnection connection, int i) {
        // The flags value i passes through unchanged to Context.bindService.
        return bindServiceWithClassName(context, context.getClass().getName(), intent, connection, i);
    }

    public final boolean bindServiceWithClassName(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i) {
        boolean packageStopped = false;
        ComponentName component = intent.getComponent();
        // Only explicit intents with a component can be checked; implicit intents skip the stopped
        // check. zzc is isPackageStopped in play-services-basement 17.0.0.
        if(component != null)
            packageStopped = com.google.android.gms.common.util.ClientLibraryUtils.zzc(context, component.getPackageName());

        // A stopped package returns false without binding, the same value a failed
        // Context.bindService gives, so callers see both as a failed bind.
        if(packageStopped) {
            Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
            return false;
        }
        return context.bindService(intent, serviceConnection, i);
    }

    @SuppressLint({"UntrackedBindService"})
    public void unbindService(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}
