package app.protocol.message;

import app.dynamic.wrapper.ObjectWrapper;
import app.dynamic.wrapper.WrapperFactory;

final class DeferredPutTask extends AppMeasurementHost.ServiceTask {
    private final boolean enabled;

    private final AppMeasurementHost host;

    private final String origin;

    private final String key;

    private final Object value;

    DeferredPutTask(AppMeasurementHost context, String origin, String key, Object value, boolean enabled)
    {
        // The host is the enclosing instance required by the inner ServiceTask class.
        context.super();
        host = context;
        this.origin = origin;
        this.key = key;
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    final void execute()
    {
        AppMeasurementDynamiteService remote = host.service;
        String s = origin;
        String s1 = key;
        Object obj = value;
        ObjectWrapper objectwrapper;
        long l = timestamp;
        // The value travels as an ObjectWrapper, and the timestamp is the one inherited from
        // ServiceTask.
        objectwrapper = WrapperFactory.wrap(obj);
        remote.setUserProperty(s, s1, objectwrapper, enabled, l);
    }
}
