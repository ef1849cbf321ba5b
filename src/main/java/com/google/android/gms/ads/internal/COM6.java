package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.fa;
import com.google.android.gms.internal.ads.jh;
import com.google.android.gms.internal.ads.wg;

@fa
final class COM6 extends wg {
    final zzal throw_;
    private final int transient_;

    public COM6(zzal requestManager, int i) {
        this.throw_ = requestManager;
        this.transient_ = i;
    }

    @Override
    public final void if__2() {
    }

    @Override
    public final void package__2() {
        boolean infoFlag = this.throw_.native_.boolean_;
        zzbv.zzlf();
        boolean contextFlag = jh.char_(this.throw_.native_.zzsp);
        zzal requestManager = this.throw_;
        boolean managerFlag = requestManager.catch_;
        float f = requestManager.default_;
        // The index is passed on only when the info's boolean_ flag is set; otherwise the settings
        // get -1.
        int i = this.throw_.native_.boolean_ ? this.transient_ : -1;
        zzaq overlaySettings = new zzaq(infoFlag, contextFlag, managerFlag, f, i, this.throw_.try_, this.throw_.native_.zzbsu.import_, this.throw_.native_.zzbsu.byte_);
        int requestedOrientation = this.throw_.native_.zzbsu.if__2.getRequestedOrientation();
        // -1 means the activity has no requested orientation, so the stored continue_ value is
        // used instead.
        if (requestedOrientation == -1) {
            requestedOrientation = this.throw_.native_.zzbsu.continue_;
        }
        zzal requestManager2 = this.throw_;
        zzbw adRequestInfo = requestManager2.native_;
        AdOverlayInfoParcel parcel = new AdOverlayInfoParcel(this.throw_, requestManager2, requestManager2, adRequestInfo.zzbsu.if__2, requestedOrientation, adRequestInfo.zzbsp, adRequestInfo.zzbsu.boolean_, overlaySettings);
        // The parcel is posted to jh.continue_ rather than handled inline, so Lpt6 runs after
        // package__2 returns.
        jh.continue_.post(new Lpt6(this, parcel));
    }
}
