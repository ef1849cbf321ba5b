package com.google.android.gms.ads.internal;

import android.view.View;

final class LPT8 implements View.OnClickListener {
    private final zzw if__2;
    private final CoM5 package__2;

    LPT8(CoM5 target, zzw tracker) {
        this.package__2 = target;
        this.if__2 = tracker;
    }

    /**
     * The click is always recorded; the target callback fires only when package__2 is set.
     */
    @Override
    public final void onClick(View view) {
        this.if__2.recordClick();
        if (this.package__2.package__2 != null) {
            this.package__2.package__2.package__2();
        }
    }
}
