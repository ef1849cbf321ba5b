package app.tasks.internal;

/**
 * Callback given the finished task whatever its outcome: success, failure or cancellation.
 */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
