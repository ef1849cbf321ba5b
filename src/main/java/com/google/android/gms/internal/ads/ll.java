/*
 * Extends ExecutorService with two methods that take a Runnable or a Callable and return an hl.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public interface ll extends ExecutorService {
    hl<?> final__2(Runnable runnable);

    <T> hl<T> final__3(Callable<T> callable);
}
