/*
 * Queued call that, when run, reports the given activity, screen name and screen class to the
 * host's service as the current screen.
 */
package app.protocol.message;

import android.app.Activity;

import com.google.android.gms.dynamic.ObjectWrapper;

final class ScreenNameTask extends AppMeasurementHost.ServiceTask {
    private final AppMeasurementHost host;

    private final Activity activity;

    private final String screenName;

    private final String screenClass;

    ScreenNameTask(AppMeasurementHost host, Activity activity, String screenName, String screenClass)
    {
        host.super();
        this.host = host;
        this.activity = activity;
        this.screenName = screenName;
        this.screenClass = screenClass;
    }

    @Override
    final void execute()
    {
        // The activity crosses the Binder inside an ObjectWrapper, and timestamp is the field
        // inherited from ServiceTask.
        host.service.setCurrentScreen(ObjectWrapper.wrap(activity), screenName, screenClass, timestamp);
    }
}
