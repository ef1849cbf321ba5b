/*
 * Touch listener that records a click on the tracker for every MotionEvent, whatever its action,
 * so one gesture can record several clicks, then calls the target's callback when set.
 */
package com.google.android.gms.ads.internal;

import android.view.MotionEvent;
import android.view.View;

final class LPt6 implements View.OnTouchListener {

    private final zzw tracker;
    private final CoM5 target;

    LPt6(CoM5 target, zzw tracker) {
        this.target = target;
        this.tracker = tracker;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.tracker.recordClick();
        if (this.target.package__2 != null) {
            this.target.package__2.package__2();
        }
        // Returning false lets the view still handle the event itself.
        return false;
    }

}
