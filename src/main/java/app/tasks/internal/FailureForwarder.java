/*
 * Turns a task completion into a failure callback. It fires only for a completed task that is
 * neither successful nor canceled, meaning one holding an exception, and only while the listener
 * is set. It then posts a FailureRunnable to the executor.
 */
package app.tasks.internal;

import java.util.concurrent.Executor;

final class FailureForwarder<TResult> implements CompletionListener<TResult> {
    final Object lock = new Object();
    private final Executor executor;
    OnFailureListener failureListener;

    public FailureForwarder(Executor executor, OnFailureListener onFailureListener) {
        this.executor = executor;
        this.failureListener = onFailureListener;
    } 

    @Override
    public final void onComplete(Task<TResult> task) {
        if (!task.isSuccessful()) {
            // Canceled tasks are also unsuccessful; this check keeps them away from failure
            // listeners.
            if (!task.isCanceled()) {
                synchronized (lock) {
                    if (failureListener == null) {
                        return;
                    }
                }
                executor.execute(new FailureRunnable(this, task));
            }
        }
    }
}
