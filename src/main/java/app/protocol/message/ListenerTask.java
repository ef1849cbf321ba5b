package app.protocol.message;

/**
 * Task that passes its callback wrapper to the owner's listener. Cancelling empties the wrapper
 * instead of running it.
 */
final class ListenerTask extends AppMeasurementHost.ServiceTask {
    private final AppMeasurementHost.ObjectWrapper callback;
    private final AppMeasurementHost owner;

    ListenerTask(AppMeasurementHost owner, AppMeasurementHost.ObjectWrapper callback) {
        // ServiceTask is an inner class of AppMeasurementHost, so it needs an enclosing instance.
        owner.super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    final void execute() {
        this.owner.service.invokeListener(this.callback);
    }

    @Override
    protected final void cancel() {
        this.callback.set(null);
    }
}
