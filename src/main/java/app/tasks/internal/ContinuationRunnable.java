/*
 * Runs a continueWithTask continuation on the chosen executor and wires the task it returns back
 * to the target. A thrown exception fails the target, and a null return fails it with
 * NullPointerException. Otherwise the forwarder listens on the inner task through the direct
 * executor, so the inner outcome reaches the target on whichever thread finishes it.
 */
package app.tasks.internal;

final class ContinuationRunnable implements Runnable {
    private final ChainedTaskListener forwarder;
    private final Task task;

    ContinuationRunnable(ChainedTaskListener chainedTaskListener, Task task) {
        this.forwarder = chainedTaskListener;
        this.task = task;
    } 

    @Override
    public final void run() {
        Task task2;
        try {
            task2 = (Task) forwarder.continuation.continueWith(this.task);
        } catch (TaskExecutionException e) {
            // A TaskExecutionException wrapping an IOException fails the target with the
            // IOException itself; a non-Exception cause keeps the wrapper.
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
        if (task2 == null) {
            forwarder.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        task2.addOnSuccessListener(TaskExecutors.executor, forwarder);
        task2.addOnFailureListener(TaskExecutors.executor, forwarder);
        task2.addOnCanceledListener(TaskExecutors.executor, forwarder);
    }
}
