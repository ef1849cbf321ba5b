/*
 * Reads the successful task's result and passes it to the success listener on the forwarder's
 * executor, checking and calling it under the forwarder's lock.
 */
package app.tasks.internal;

final class SuccessRunnable implements Runnable {
    private final SuccessForwarder forwarder;
    private final Task task;

    SuccessRunnable(SuccessForwarder forwarder, Task task) {
        this.forwarder = forwarder;
        this.task = task;
    } 

    @Override
    public final void run() {
        synchronized (forwarder.lock) {
            if (forwarder.successListener != null) {
                forwarder.successListener.onSuccess(task.getResult());
            }
        }
    }
}
