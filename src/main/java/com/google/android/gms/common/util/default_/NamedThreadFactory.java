/*
 * Creates threads through the JDK default factory, gives every thread from one factory the same
 * fixed name, and wraps each task in a PriorityRunnable set to the default Android priority.
 */
package com.google.android.gms.common.util.default_;

import android.os.Process;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    private final String name;

    public NamedThreadFactory(String name) {
        this(name, 0);
    }

    private NamedThreadFactory(String name, int i) {
        // A null name fails here at construction rather than later in newThread.
        Preconditions.checkNotNull(name, "Name must not be null");
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Each thread sets the default priority on itself before running the submitted task.
        Thread thread = this.defaultFactory.newThread(new PriorityRunnable(runnable, Process.THREAD_PRIORITY_DEFAULT));
        // The name is not numbered, so all threads of one factory look alike in thread dumps.
        thread.setName(this.name);
        return thread;
    }
}
