/*
 * Turns a task completion into a cancel callback. Only when the finished task was canceled and the
 * listener is still set does it post a CancelRunnable to the given executor, which makes the call
 * under the same lock.
 */
package app.tasks.internal;

import java.util.concurrent.Executor;

final class CancelForwarder<TResult> implements CompletionListener<TResult> {
    final Object lock = new Object();
    private final Executor executor;
    OnCanceledListener listener;

    public CancelForwarder(Executor executor, OnCanceledListener onCanceledListener) {
        this.executor = executor;
        this.listener = onCanceledListener;
    } 

    @Override
    public final void onComplete(Task<TResult> task) {
        if (task.isCanceled()) {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            executor.execute(new CancelRunnable(this));
        }
    }

}
