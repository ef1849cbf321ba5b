/*
 * Links a source task to a continuation that itself returns a task, and completes the target
 * TaskImpl with that inner task's outcome. When the source completes, it hands the work to
 * ContinuationRunnable on the executor. That runnable registers this object as the success,
 * failure and cancel listener of the inner task. The three callbacks then copy the inner result,
 * exception or cancellation into the target.
 */
package app.tasks.internal;

import java.util.concurrent.Executor;

final class ChainedTaskListener<TResult, TContinuationResult> implements OnCanceledListener, OnFailureListener, OnSuccessListener<TContinuationResult>, CompletionListener<TResult> {
    private final Executor executor;
    final Continuation<TResult, Task<TContinuationResult>> continuation;
    final TaskImpl<TContinuationResult> task;

    public ChainedTaskListener(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation, TaskImpl<TContinuationResult> taskImpl) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = taskImpl;
    } 

    @Override
    public final void onCanceled() {
        // trySetCancelled returns false on a target that is already finished, so a late cancel is
        // ignored instead of throwing.
        task.trySetCancelled();
    }

    @Override
    public final void onFailure(Exception exception) {
        task.setException(exception);
    }

    @Override
    public final void onSuccess(TContinuationResult tcontinuationresult) {
        task.setResult(tcontinuationresult);
    }

    @Override
    public final void onComplete(Task<TResult> task2) {
        executor.execute(new ContinuationRunnable(this, task2));
    }
}
