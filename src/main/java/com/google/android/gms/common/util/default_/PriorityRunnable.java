package com.google.android.gms.common.util.default_;

import android.os.Process;

/**
 * Wraps a task so it runs at the given thread priority, which stays set after the task finishes.
 */
final class PriorityRunnable implements Runnable {
    private final Runnable runnable;
    private final int priority;

    /**
     * Neither argument is checked. A null runnable fails only inside run(), after the priority is
     * already set.
     */
    public PriorityRunnable(Runnable runnable, int priority) {
        this.runnable = runnable;
        this.priority = priority;
    }

    @Override
    public final void run() {
        // The priority is applied on the thread that runs the task.
        Process.setThreadPriority(this.priority);
        this.runnable.run();
    }
}
