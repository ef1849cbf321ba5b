package com.google.android.gms.common.util.default_;

import android.os.Process;

/**
 * Wraps a task so it runs at the given thread priority, which stays set after the task finishes.
 */
final class Lpt8 implements Runnable {
    private final Runnable if__2;
    private final int package__2;

    public Lpt8(Runnable runnable, int priority) {
        this.if__2 = runnable;
        this.package__2 = priority;
    }

    @Override
    public final void run() {
        // The priority is applied on the thread that runs the task.
        Process.setThreadPriority(this.package__2);
        this.if__2.run();
    }
}
