/*
 * Computes a continueWith value and completes the target with it. A canceled source cancels the
 * target without calling the continuation. A thrown exception fails the target, with a
 * TaskExecutionException unwrapped to its Exception cause. Any returned value, null included,
 * becomes the target's result.
 */
package app.tasks.internal;

final class ContinueWithRunnable implements Runnable {
    private final ContinueWithForwarder forwarder;
    private final Task task;

    ContinueWithRunnable(ContinueWithForwarder continueWithForwarder, Task task) {
        this.forwarder = continueWithForwarder;
        this.task = task;
    } 

    @Override
    public final void run() {
        if (task.isCanceled()) {
            forwarder.task.trySetCancelled();
            return;
        }
        Object result;
        try {
            result = forwarder.continuation.continueWith(task);
        } catch (TaskExecutionException e) {
            if (e.getCause() instanceof Exception) {
                forwarder.task.setException((Exception) e.getCause());
            } else {
                forwarder.task.setException(e);
            }
            return;
        } catch (Exception exception) {
            forwarder.task.setException(exception);
            return;
        }
        forwarder.task.setResult(result);
    }
}
