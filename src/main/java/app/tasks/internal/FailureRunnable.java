/*
 * Passes the task's stored exception to the failure listener on the forwarder's executor, checking
 * the listener again and calling it under the forwarder's lock.
 */
package app.tasks.internal;

final class FailureRunnable implements Runnable {
    private final FailureForwarder forwarder;
    private final Task task;

    FailureRunnable(FailureForwarder forwarder, Task task) {
        this.forwarder = forwarder;
        this.task = task;
    } 

    @Override
    public final void run() {
        synchronized (forwarder.lock) {
            if (forwarder.failureListener != null) {
                forwarder.failureListener.onFailure(task.getException());
            }
        }
    }
}
