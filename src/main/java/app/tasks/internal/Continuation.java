package app.tasks.internal;

/**
 * Function from a finished task to the value, or task, that a chained task is completed with.
 */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult continueWith(Task<TResult> task);
}
