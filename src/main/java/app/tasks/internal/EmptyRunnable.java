/*
 * Runnable whose run method does nothing, for places needing a no-op task.
 */
package app.tasks.internal;

final class EmptyRunnable implements Runnable {
    EmptyRunnable() {
    } 

    @Override
    public final void run() {
    }
}
