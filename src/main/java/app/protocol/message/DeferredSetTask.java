/*
 * Queued call that, once run, registers the callback with the host's service for the stored
 * package name and name.
 */
package app.protocol.message;

final class DeferredSetTask extends AppMeasurementHost.ServiceTask {
    private final AppMeasurementHost host;

    private final String packageName;

    private final String name;

    private final AppMeasurementHost.ResultCallback callback;

    DeferredSetTask(AppMeasurementHost host, String packageName, String name, AppMeasurementHost.ResultCallback callback)
    {
        host.super();
        this.host = host;
        this.packageName = packageName;
        this.name = name;
        this.callback = callback;
    }

    @Override
    final void execute()
    {
        host.service.registerEventListener(packageName, name, callback);
    }

    @Override
    protected final void cancel()
    {
        // A cancelled task still answers its callback, with null as the result.
        callback.onResult(null);
    }
}
