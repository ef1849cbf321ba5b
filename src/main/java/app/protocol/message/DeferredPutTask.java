/*
 * Queued call that, when run, sets a user property on the host's service from the stored origin,
 * key, value and flag.
 */
package app.protocol.message;

import com.google.android.gms.dynamic.ObjectWrapper;

final class DeferredPutTask extends AppMeasurementHost.ServiceTask {
    private final boolean enabled;

    private final AppMeasurementHost host;

    private final String origin;

    private final String key;

    private final Object value;

    DeferredPutTask(AppMeasurementHost context, String origin, String key, Object value, boolean enabled)
    {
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
        // The value crosses the Binder inside an ObjectWrapper, and timestamp is the field
        // inherited from ServiceTask.
        host.service.setUserProperty(origin, key, ObjectWrapper.wrap(value), enabled, timestamp);
    }
}
