/*
 * Holds one asynchronous outcome (completed flag, result, exception and canceled flag) under a
 * private lock, plus a queue of forwarders for callbacks and continuations. Only the first
 * completing call takes effect: setResult and setException throw on a finished task, while the try
 * variants and trySetCancelled return false. Completion drains the queue. Every add or continue
 * method queues a forwarder and drains again if the task is already complete, so a listener fires
 * whether it was added before or after completion. Each forwarder checks isSuccessful or
 * isCanceled to decide whether its callback applies.
 */
package app.tasks.internal;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

final class TaskImpl<TResult> extends Task<TResult> {
    private Exception exception;
    private boolean completed;
    private TResult result;
    /**
     * Volatile so isCanceled can read it without the lock; it is written only inside the lock,
     * together with completed.
     */
    private volatile boolean canceled;
    private final Object lock = new Object();
    private final CompletionListenerQueue<TResult> listeners = new CompletionListenerQueue<>();

    private final void checkNotComplete() {
        // Preconditions.checkState throws IllegalStateException when the condition is false, so a
        // second setResult or setException fails loudly.
        com.google.android.gms.common.internal.Preconditions.checkState(!completed, "Task is already complete");
    }

    private final void checkNotCanceled() {
        if (this.canceled) {
            throw new CancellationException("Task is already canceled.");
        }
    }

    private final void checkComplete() {
        com.google.android.gms.common.internal.Preconditions.checkState(completed, "Task is not yet complete");
    }

    /**
     * A listener added before completion just waits in the queue until the completing set call
     * drains it; either way the poll removes it, so it is dispatched once.
     */
    private final void dispatchIfComplete() {
        synchronized (lock) {
            if (!completed) {
                return;
            }
        }
        listeners.notifyListeners(this);
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return this.exception;
        }
    }

    @Override
    public final <X extends Throwable> TResult getResult(Class<X> cls) throws X {
        TResult tResult;
        synchronized (lock) {
            // Order matters: an unfinished task fails with IllegalStateException before the cancel
            // check, and a canceled one then throws CancellationException rather than returning
            // null.
            checkComplete();
            checkNotCanceled();
            // A stored exception of the requested type is rethrown as is. With IOException.class,
            // a task failed by an IOException throws it directly, while one failed by
            // IllegalStateException throws a TaskExecutionException wrapping it. isInstance on a
            // null exception is false, so a successful task falls through to the result.
            if (cls.isInstance(exception)) {
                throw cls.cast(exception);
            } else if (exception != null) {
                throw new TaskExecutionException(exception);
            } else {
                tResult = result;
            }
        }
        return tResult;
    }

    @Override
    public final Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener onCanceledListener) {
        // The forwarder is queued first and then drained if the task is already complete, so a
        // listener added after completion still fires.
        this.listeners.addListener(new CancelForwarder<>(executor, onCanceledListener));
        dispatchIfComplete();
        return this;
    }

    @Override
    public final Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> onCompleteListener) {
        this.listeners.addListener(new OnCompleteForwarder<>(executor, onCompleteListener));
        dispatchIfComplete();
        return this;
    }

    @Override
    public final Task<TResult> addOnFailureListener(Executor executor, OnFailureListener onFailureListener) {
        this.listeners.addListener(new FailureForwarder<>(executor, onFailureListener));
        dispatchIfComplete();
        return this;
    }

    @Override
    public final Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> onSuccessListener) {
        this.listeners.addListener(new SuccessForwarder<>(executor, onSuccessListener));
        dispatchIfComplete();
        return this;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, Continuation<TResult, TContinuationResult> continuation) {
        // The returned task is completed by ContinueWithRunnable once this task finishes and the
        // continuation has run on the given executor.
        TaskImpl taskImpl = new TaskImpl();
        this.listeners.addListener(new ContinueWithForwarder(executor, continuation, taskImpl));
        dispatchIfComplete();
        return taskImpl;
    }

    @Override
    public final TResult getResult() {
        TResult tResult;
        synchronized (lock) {
            checkComplete();
            checkNotCanceled();
            if (exception != null) {
                throw new TaskExecutionException(exception);
            }
            tResult = this.result;
        }
        return tResult;
    }

    public final void setException(Exception exception) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (lock) {
            checkNotComplete();
            completed = true;
            this.exception = exception;
        }
        // Listeners run after the lock is released, so a slow callback never blocks other threads
        // reading this task's state.
        this.listeners.notifyListeners(this);
    }

    public final void setResult(TResult result) {
        synchronized (lock) {
            checkNotComplete();
            completed = true;
            this.result = result;
        }
        this.listeners.notifyListeners(this);
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation) {
        TaskImpl taskImpl = new TaskImpl();
        // ChainedTaskListener completes the returned task only when the task produced by the
        // continuation itself finishes.
        this.listeners.addListener(new ChainedTaskListener(executor, continuation, taskImpl));
        dispatchIfComplete();
        return taskImpl;
    }

    /**
     * Cancelling also sets completed, so later set calls throw and try calls return false; it
     * returns false if the task was already finished.
     */
    public final boolean trySetCancelled() {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            canceled = true;
        }
        this.listeners.notifyListeners(this);
        return true;
    }

    public final boolean trySetException(Exception exception) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            this.exception = exception;
        }
        this.listeners.notifyListeners(this);
        return true;
    }

    @Override
    public final boolean isCanceled() {
        return this.canceled;
    }

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return this.completed;
        }
    }

    public final boolean trySetResult(TResult result) {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            this.result = result;
        }
        this.listeners.notifyListeners(this);
        return true;
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            // A canceled task has no exception, so the canceled check is what keeps it from
            // counting as successful.
            return completed && !canceled && exception == null;
        }
    }
}
