/*
 * Delivers a finished task to an OnCompleteListener on the forwarder's executor, checking the
 * listener again and calling it while holding the forwarder's lock.
 */
package app.tasks.internal;

final class CompleteRunnable implements Runnable {
    private final OnCompleteForwarder forwarder;
    private final Task task;

    CompleteRunnable(OnCompleteForwarder onCompleteForwarder, Task task) {
        this.forwarder = onCompleteForwarder;
        this.task = task;
    } 

    @Override
    public final void run() {
        synchronized (forwarder.lock) {
            if (forwarder.listener != null) {
                forwarder.listener.onComplete(task);
            }
        }
    }
}
