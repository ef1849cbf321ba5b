package com.google.android.gms.common.util.default_;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class PrN implements ThreadFactory {
    private final ThreadFactory if__2 = Executors.defaultThreadFactory();
    private final String final__2;

    public PrN(String name) {
        this(name, 0);
    }

    private PrN(String name, int i) {
        Preconditions.checkNotNull(name, "Name must not be null");
        this.final__2 = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Each thread sets priority 0 on itself before running the submitted task.
        Thread thread = this.if__2.newThread(new Lpt8(runnable, 0));
        // Every thread from one factory gets the same name.
        thread.setName(this.final__2);
        return thread;
    }
}
