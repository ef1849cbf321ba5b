/*
 * Builds an ad overlay parcel from the manager's state. package__2 gathers flags and numbers from
 * zzal and its managerState into a zzaq and picks an orientation. It then wraps all of it in an
 * AdOverlayInfoParcel and posts that to the main handler inside an Lpt6. if__2 does nothing.
 */
package com.google.android.gms.ads.internal;

import android.content.pm.ActivityInfo;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.fa;
import com.google.android.gms.internal.ads.jh;
import com.google.android.gms.internal.ads.wg;

@fa
final class COM6 extends wg {
    final zzal manager;
    private final int index;

    public COM6(zzal requestManager, int index) {
        this.manager = requestManager;
        this.index = index;
    }

    @Override
    public final void if__2() {
    }

    @Override
    public final void package__2() {
        // infoFlag and the index choice below both read managerState.boolean_, so they always
        // agree within one call.
        boolean infoFlag = this.manager.managerState.boolean_;
        zzbv.zzlf();
        boolean contextFlag = jh.char_(this.manager.managerState.zzsp);
        boolean managerFlag = this.manager.catch_;
        float f = this.manager.default_;
        // The index is passed only when managerState.boolean_ is true; for example, with boolean_
        // false and index 2 the zzaq receives -1.
        int i = this.manager.managerState.boolean_ ? this.index : -1;
        zzaq overlaySettings = new zzaq(infoFlag, contextFlag, managerFlag, f, i, this.manager.try_, this.manager.managerState.zzbsu.import_, this.manager.managerState.zzbsu.byte_);
        int requestedOrientation = this.manager.managerState.zzbsu.webView.getRequestedOrientation();
        // -1 means the activity has no requested orientation, so the stored orientation is
        // used instead.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            requestedOrientation = this.manager.managerState.zzbsu.orientation;
        }
        zzbw managerState = this.manager.managerState;
        // The same manager object fills the parcel's first three arguments, so it serves all three
        // roles in the overlay.
        AdOverlayInfoParcel parcel = new AdOverlayInfoParcel(this.manager, this.manager, this.manager, managerState.zzbsu.webView, requestedOrientation, managerState.zzbsp, managerState.zzbsu.boolean_, overlaySettings);
        // The parcel is posted to jh.mainHandler rather than handled inline, so Lpt6 runs after
        // package__2 returns.
        jh.mainHandler.post(new Lpt6(this, parcel));
    }
}
