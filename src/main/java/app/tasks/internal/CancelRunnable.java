/*
 * Runs on the forwarder's executor and calls its cancel listener, checking the listener again
 * under the shared lock instead of relying on the earlier check.
 */
package app.tasks.internal;

final class CancelRunnable implements Runnable {
    private final CancelForwarder forwarder;

    CancelRunnable(CancelForwarder forwarder) {
        this.forwarder = forwarder;
    } 

    @Override
    public final void run() {
        synchronized (forwarder.lock) {
            if (forwarder.listener != null) {
                forwarder.listener.onCanceled();
            }
        }
    }
}
