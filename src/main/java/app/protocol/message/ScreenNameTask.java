package app.protocol.message;

import android.app.Activity;

import app.dynamic.wrapper.ObjectWrapper;
import app.dynamic.wrapper.WrapperFactory;

final class ScreenNameTask extends AppMeasurementHost.ServiceTask {
    private final AppMeasurementHost host;

    private final Activity activity;

    private final String screenName;

    private final String screenClass;

    ScreenNameTask(AppMeasurementHost host, Activity activity, String s, String s1)
    {
        host.super();
        this.host = host;
        this.activity = activity;
        screenName = s;
        screenClass = s1;
    }

    @Override
    final void execute()
    {
        // Sends the wrapped activity with the screen name, screen class and the timestamp
        // inherited from ServiceTask.
        AppMeasurementDynamiteService remote = host.service;
        ObjectWrapper o = WrapperFactory.wrap(activity);
        remote.setCurrentScreen(o, screenName, screenClass, timestamp);
    }
}
