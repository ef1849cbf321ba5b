/*
 * Touch listener that forwards each touch event it receives to the processor's signalsHolder.
 */
package com.google.android.gms.ads.internal;

import android.view.MotionEvent;
import android.view.View;

final class LPt4 implements View.OnTouchListener {
    private final zzbp processor;

    LPt4(zzbp processor) {
        this.processor = processor;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Touches are forwarded only when signalsHolder is set.
        if (this.processor.signalsHolder != null) {
            this.processor.signalsHolder.onTouchEvent(motionEvent);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
