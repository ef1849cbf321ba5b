/*
 * Service task that, when run, passes its wrapped callback to the owner's service through
 * invokeCallback. Cancelling instead sets the wrapper's content to null.
 */
package app.protocol.message;

final class CallbackTask extends AppMeasurementHost.ServiceTask {
    private final AppMeasurementHost.ObjectWrapper callback;
    private final AppMeasurementHost owner;

    CallbackTask(AppMeasurementHost owner, AppMeasurementHost.ObjectWrapper callback) {
        // Qualified super call is needed because ServiceTask is an inner class of
        // AppMeasurementHost.
        owner.super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    final void execute() {
        this.owner.service.invokeCallback(this.callback);
    }

    @Override
    protected final void cancel() {
        this.callback.set(null);
    }
}
