package app.tasks.internal;

/**
 * Producer side of a task: it owns a TaskImpl, exposes it through getTask and completes it. The
 * set methods throw if the task is already complete; the try variants return false instead.
 */
public class TaskCompletionSource<TResult> {
    private final TaskImpl<TResult> task = new TaskImpl<>();

    public Task<TResult> getTask() {
        return this.task;
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }

    public void setResult(TResult result) {
        task.setResult(result);
    }

    public boolean trySetException(Exception exception) {
        return task.trySetException(exception);
    }

    public boolean trySetResult(TResult result) {
        return task.trySetResult(result);
    }
}
