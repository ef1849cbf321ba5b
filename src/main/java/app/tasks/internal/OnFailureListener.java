package app.tasks.internal;

/**
 * Callback given the exception of a task that failed without being canceled.
 */
public interface OnFailureListener {
    void onFailure(Exception exception);
}
