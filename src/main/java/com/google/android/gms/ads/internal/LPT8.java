/*
 * Click listener that always records a click on the tracker first, then calls the target's
 * package__2 callback only when that member is non-null.
 */
package com.google.android.gms.ads.internal;

import android.view.View;

final class LPT8 implements View.OnClickListener {
    private final zzw tracker;
    private final CoM5 target;

    LPT8(CoM5 target, zzw tracker) {
        this.target = target;
        this.tracker = tracker;
    }

    @Override
    public final void onClick(View view) {
        this.tracker.recordClick();
        if (this.target.package__2 != null) {
            this.target.package__2.package__2();
        }
    }
}
