/*
 * Queued call that asks the host's service for the current screen name and answers through the
 * given callback, or answers it with null if the task is cancelled.
 */
package app.protocol.message;

final class CurrentScreenNameTask extends AppMeasurementHost.ServiceTask {
    private final AppMeasurementHost host;

    private final AppMeasurementHost.ResultCallback callback;

    CurrentScreenNameTask(AppMeasurementHost host, AppMeasurementHost.ResultCallback callback)
    {
        host.super();
        this.host = host;
        this.callback = callback;
    }

    @Override
    final void execute()
    {
        host.service.getCurrentScreenName(callback);
    }

    @Override
    protected final void cancel()
    {
        callback.onResult(null);
    }
}
