/*
 * Holds a task's pending completion forwarders and drains them in insertion order, removing each
 * one as it is called. The running flag stops a second notify from draining alongside the first.
 * The lock is released around each callback, so a callback can add listeners without blocking.
 */
package app.tasks.internal;

import java.util.ArrayDeque;
import java.util.Queue;

final class CompletionListenerQueue<TResult> {
    private Queue<CompletionListener<TResult>> listeners;
    private final Object lock = new Object();
    private boolean running;

    CompletionListenerQueue() {
    } 

    public final void notifyListeners(Task<TResult> task) {
        synchronized (lock) {
            if (listeners == null) {
                return;
            }
            // Another drain is already in progress; its loop will also poll any listener added
            // now, so nothing is lost by returning.
            if (running) {
                return;
            }
            running = true;
        }
        while (true) {
            CompletionListener<TResult> completionListener;
            synchronized (lock) {
                completionListener = listeners.poll();
                if (completionListener == null) {
                    running = false;
                    return;
                }
            }
            completionListener.onComplete(task);
        }
    }

    public final void addListener(CompletionListener<TResult> completionListener) {
        synchronized (lock) {
            if (listeners == null) {
                // Created on the first add; a notify before any add returns at once.
                listeners = new ArrayDeque<>();
            }
            listeners.add(completionListener);
        }
    }
}
