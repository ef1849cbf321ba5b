package app.tasks.internal;

/**
 * Callback run when a task it is registered on ends by cancellation.
 */
public interface OnCanceledListener {
    void onCanceled();
}
