// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); background executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class hh {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static void execute(Runnable task) {
        worker.execute(task);
    }
}
