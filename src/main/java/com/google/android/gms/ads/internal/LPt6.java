package com.google.android.gms.ads.internal;

import android.view.MotionEvent;
import android.view.View;

final class LPt6 implements View.OnTouchListener {

    private final zzw if__2;
    private final CoM5 package__2;

    LPt6(CoM5 target, zzw tracker) {
        this.package__2 = target;
        this.if__2 = tracker;
    }

    /**
     * Every touch event, not only taps, records a click; returning false lets the view keep
     * handling it.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.if__2.recordClick();
        if (this.package__2.package__2 != null) {
            this.package__2.package__2.package__2();
        }
        return false;
    }

}
