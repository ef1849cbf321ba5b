package com.google.android.gms.measurement.if_;

/**
 * Captures its arguments at construction and forwards them unchanged to LifecycleTracker.final__13 on
 * whichever thread runs it.
 */
final class lpT2 implements Runnable {
    private final LifecycleTracker do_;
    private final String if__2;
    private final String package__2;
    private final Object transient_;
    private final long throw_;

    lpT2(LifecycleTracker target, String first, String second, Object value, long number) {
        this.do_ = target;
        this.if__2 = first;
        this.package__2 = second;
        this.transient_ = value;
        this.throw_ = number;
    }

    @Override
    public final void run() {
        this.do_.final__13(this.if__2, this.package__2, this.transient_, this.throw_);
    }
}
