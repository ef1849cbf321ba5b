/*
 * Runnable that captures a tracker, an event name and a timestamp, and when run passes the name
 * and timestamp to the tracker's package__3.
 */
package com.google.android.gms.measurement.if_;

final class LPt4 implements Runnable {

    private final PrN transient_;
    private final String if__2;
    private final long package__2;

    LPt4(PrN tracker, String eventName, long timestamp) {
        this.transient_ = tracker;
        this.if__2 = eventName;
        this.package__2 = timestamp;
    }

    @Override
    public final void run() {
        this.transient_.package__3(this.if__2, this.package__2);
    }
}
