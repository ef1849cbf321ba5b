/*
 * Wraps a u60 signals delegate that run() builds from the stored context and params, either inline
 * or handed to hh.execute when the constructor is on the main thread. Until the delegate exists,
 * touch and three-int events are queued in pendingEvents and replayed, in arrival order, by the
 * next call that finds the delegate set. The string methods block on initLatch until run() has
 * finished, and return "" if the wait is interrupted or no delegate was created. run() always
 * counts the latch down and drops context and params, even when creation throws.
 */
package com.google.android.gms.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.COm8;
import com.google.android.gms.internal.ads.fa;
import com.google.android.gms.internal.ads.hh;
import com.google.android.gms.internal.ads.ik;
import com.google.android.gms.internal.ads.js0;
import com.google.android.gms.internal.ads.nk;
import com.google.android.gms.internal.ads.u60;
import com.google.android.gms.internal.ads.x60;
import com.google.android.gms.internal.ads.xj;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

@fa
public final class zzag implements u60, Runnable {
    /**
     * Each entry has one of two shapes: a MotionEvent alone or three Integers; replay skips any
     * other length.
     */
    private final List<Object[]> pendingEvents = new Vector<>();
    /**
     * Stays null until run() sets it, and stays null if x60.create throws, because the finally
     * block still releases waiters.
     */
    private final AtomicReference<u60> delegate = new AtomicReference<>();
    private Context context;
    private nk params;
    /**
     * Counted down in run()'s finally block, so awaitInit callers wake whether or not creation
     * succeeded.
     */
    private CountDownLatch initLatch = new CountDownLatch(1);

    private zzag(Context context, nk params) {
        this.context = context;
        this.params = params;
        js0.final__2();
        // When this is true, run() is given to hh.execute instead of being called; otherwise the
        // delegate is built before the constructor returns.
        if (xj.isMainThread()) {
            hh.execute(this);
        } else {
            run();
        }
    }

    public zzag(zzbw managerState) {
        this(managerState.zzsp, managerState.zzbsp);
    }

    private static Context toApplicationContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when getApplicationContext returns null.
        return applicationContext == null ? context : applicationContext;
    }

    /**
     * False only on interrupt, and callers then answer "" instead of touching the delegate.
     */
    private final boolean awaitInit() {
        try {
            this.initLatch.await();
            return true;
        } catch (InterruptedException e) {
            ik.package__3("Interrupted during GADSignals creation.", e);
            return false;
        }
    }

    // Replays events that were recorded before the delegate was available.
    private final void flushPendingEvents() {
        // Held on the Vector's own lock, so adds and other flushes wait until replay and clear end.
        synchronized (this.pendingEvents) {
            if (!this.pendingEvents.isEmpty()) {
                for (Object[] event : this.pendingEvents) {
                    if (event.length == 1) {
                        this.delegate.get().zza((MotionEvent) event[0]);
                    } else if (event.length == 3) {
                        this.delegate.get().zza(((Integer) event[0]).intValue(), ((Integer) event[1]).intValue(), ((Integer) event[2]).intValue());
                    }
                }
                // Clearing inside the same lock stops a later flush from delivering these events a
                // second time.
                this.pendingEvents.clear();
            }
        }
    }

    @Override
    public final void run() {
        boolean signalsFlag = false;
        try {
            boolean paramsFlag = this.params.throw_;
            com.google.android.gms.internal.ads.com9<Boolean> flagKey = COm8.A;
            // signalsFlag ends true only when flag COm8.A reads false and params.throw_ is true;
            // if COm8.A is true, it stays false whatever throw_ holds.
            if (!js0.getInstance().get(flagKey).booleanValue()) {
                if (paramsFlag) {
                    signalsFlag = true;
                }
            }
            x60 signals = x60.create(this.params.version, zzag.toApplicationContext(this.context), signalsFlag);
            this.delegate.set(signals);
        } finally {
            this.initLatch.countDown();
            // Released once creation ends, so the wrapper no longer holds the caller's context or
            // params.
            this.context = null;
            this.params = null;
        }
    }

    @Override
    public final String zza(Context context) {
        // Blocks until run() has finished, whichever thread runs it.
        if (!awaitInit()) {
            return "";
        }
        u60 signals = this.delegate.get();
        if (signals == null) {
            return "";
        }
        // Flushing first delivers queued events to the delegate before it computes the string.
        flushPendingEvents();
        return signals.zza(zzag.toApplicationContext(context));
    }

    @Override
    public final String zza(Context context, String str, View view) {
        // Same path as the four-argument form, with no Activity.
        return zza(context, str, view, null);
    }

    @Override
    public final String zza(Context context, String str, View view, Activity activity) {
        if (!awaitInit()) {
            return "";
        }
        u60 signals = this.delegate.get();
        if (signals == null) {
            return "";
        }
        flushPendingEvents();
        return signals.zza(zzag.toApplicationContext(context), str, view, activity);
    }

    @Override
    public final void zza(int i, int i2, int i3) {
        u60 signals = this.delegate.get();
        if (signals == null) {
            // If the delegate is set between the get and this add, the event waits until some
            // later call finds the delegate and flushes.
            this.pendingEvents.add(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)});
            return;
        }
        flushPendingEvents();
        signals.zza(i, i2, i3);
    }

    @Override
    public final void zza(MotionEvent motionEvent) {
        u60 signals = this.delegate.get();
        if (signals == null) {
            this.pendingEvents.add(new Object[]{motionEvent});
            return;
        }
        flushPendingEvents();
        signals.zza(motionEvent);
    }

    @Override
    public final void zzb(View view) {
        // Unlike the event methods, nothing is queued here, so the view is dropped while the
        // delegate is absent.
        u60 signals = this.delegate.get();
        if (signals != null) {
            signals.zzb(view);
        }
    }
}
