/*
 * Queued call that passes the activity and the callback to the service's
 * getConditionalUserProperties, reaching the service through a ServiceRef's host.
 */
package app.protocol.message;

import android.app.Activity;

import com.google.android.gms.dynamic.ObjectWrapper;

final class ScreenViewTask extends AppMeasurementHost.ServiceTask {
    private final AppMeasurementHost.ServiceRef owner;

    private final Activity activity;

    private final AppMeasurementHost.ResultCallback callback;

    ScreenViewTask(AppMeasurementHost.ServiceRef serviceref, Activity activity, AppMeasurementHost.ResultCallback callback)
    {
        // The enclosing AppMeasurementHost that the inner ServiceTask needs comes from
        // serviceref.host.
        serviceref.host.super();
        owner = serviceref;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    final void execute()
    {
        // Sends elapsedTimestamp, not timestamp, as the long.
        owner.host.service.getConditionalUserProperties(ObjectWrapper.wrap(activity), callback, elapsedTimestamp);
    }
}
