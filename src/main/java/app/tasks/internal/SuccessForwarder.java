package app.tasks.internal;

import java.util.concurrent.Executor;

/**
 * Turns a completion into a success callback. A SuccessRunnable is posted to the executor only
 * when the task is successful (complete, not canceled, no exception) and the listener is still
 * set.
 */
final class SuccessForwarder<TResult> implements CompletionListener<TResult> {
    final Object lock = new Object();
    private final Executor executor;
    OnSuccessListener<? super TResult> successListener;

    public SuccessForwarder(Executor executor, OnSuccessListener<? super TResult> onSuccessListener) {
        this.executor = executor;
        this.successListener = onSuccessListener;
    } 

    @Override
    public final void onComplete(Task<TResult> task) {
        if (task.isSuccessful()) {
            synchronized (lock) {
                if (successListener == null) {
                    return;
                }
            }
            executor.execute(new SuccessRunnable(this, task));
        }
    }
}
