package app.tasks.internal;

import java.util.concurrent.Executor;

/**
 * Forwards every completion, whatever the outcome, to an OnCompleteListener. If the listener is
 * still set, it posts a CompleteRunnable to the executor, which makes the call under the same
 * lock.
 */
final class OnCompleteForwarder<TResult> implements CompletionListener<TResult> {
    final Object lock = new Object();
    private final Executor executor;
    OnCompleteListener<TResult> listener;

    public OnCompleteForwarder(Executor executor, OnCompleteListener<TResult> onCompleteListener) {
        this.executor = executor;
        this.listener = onCompleteListener;
    } 

    @Override
    public final void onComplete(Task<TResult> task) {
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new CompleteRunnable(this, task));
    }
}
