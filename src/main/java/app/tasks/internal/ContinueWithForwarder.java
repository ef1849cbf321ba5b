/*
 * Queued on a source task by continueWith. When the source completes for any reason, including
 * failure or cancellation, it hands the continuation and target task to a ContinueWithRunnable on
 * the given executor.
 */
package app.tasks.internal;

import java.util.concurrent.Executor;

final class ContinueWithForwarder<TResult, TContinuationResult> implements CompletionListener<TResult> {
    private final Executor executor;
    final Continuation<TResult, TContinuationResult> continuation;
    final TaskImpl<TContinuationResult> task;

    public ContinueWithForwarder(Executor executor, Continuation<TResult, TContinuationResult> continuation, TaskImpl<TContinuationResult> taskImpl) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = taskImpl;
    } 

    @Override
    public final void onComplete(Task<TResult> task2) {
        executor.execute(new ContinueWithRunnable(this, task2));
    }
}
