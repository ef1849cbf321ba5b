/*
 * Declares, with no state or logic, the contract of an asynchronous result: status queries, result
 * and exception getters, listener registration and chaining through continuations.
 */
package app.tasks.internal;

import java.util.concurrent.Executor;

/**
 * A result that arrives later: read it once complete, or hand listeners and continuations the
 * outcome. TaskImpl is the implementation.
 */
public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract TResult getResult();

    /**
     * The caller names an exception type that this overload declares it may throw, so checked
     * exceptions of that type reach the caller.
     */
    public abstract <X extends Throwable> TResult getResult(Class<X> cls) throws X;

    public abstract Exception getException();

    /**
     * Each add method returns a Task of the same result type, so registrations can be chained.
     */
    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener);

    public abstract Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener);

    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);

    /**
     * continueWith's continuation returns a plain value and continueWithTask's returns a Task;
     * both return a Task typed by the continuation's result.
     */
    public abstract <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, Continuation<TResult, TContinuationResult> continuation);

    public abstract <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation);
}
