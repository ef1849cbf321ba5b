package app.tasks.internal;

/**
 * Unchecked wrapper that getResult throws around a failed task's stored exception.
 */
public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable throwable) {
        super(throwable);
    }
}
