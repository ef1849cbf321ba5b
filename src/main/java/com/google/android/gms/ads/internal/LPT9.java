package com.google.android.gms.ads.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.CoM3;
import com.google.android.gms.internal.ads.LPt9;
import com.google.android.gms.internal.ads.LpT2;
import com.google.android.gms.internal.ads.auX;
import com.google.android.gms.internal.ads.ik;

import java.util.List;

/**
 * Hands one ad to the first listener that matches its type, then records whether more ads
 * follow.
 */
final class LPT9 implements Runnable {
    private final List ads;
    private final int index;
    private final LPt9 ad;
    private final zzbb manager;

    LPT9(zzbb adRequester, LPt9 ad, int index, List ads) {
        this.manager = adRequester;
        this.ad = ad;
        this.index = index;
        this.ads = ads;
    }

    @Override
    public final void run() {
        try {
            // The flag is true unless the index is the last one: with 3 ads, indices 0 and 1
            // give true and 2 gives false.
            boolean notLast = false;
            // For auX, unifiedNativeAdListener is preferred over appInstallAdListener, and the
            // ad is first converted to a CoM3 by toUnifiedNativeAd.
            if ((this.ad instanceof auX) && this.manager.managerState.unifiedNativeAdListener != null) {
                // moreAdsPending is set before the listener call, so it is already updated when that call
                // runs.
                this.manager.moreAdsPending = this.index != this.ads.size() - 1;
                CoM3 unifiedAd = zzbb.toUnifiedNativeAd(this.ad);
                this.manager.managerState.unifiedNativeAdListener.onAdLoaded(unifiedAd);
                this.manager.boolean_(unifiedAd.break_());
            } else if ((this.ad instanceof auX) && this.manager.managerState.appInstallAdListener != null) {
                if (this.index != this.ads.size() - 1) {
                    notLast = true;
                }
                this.manager.moreAdsPending = notLast;
                auX appInstallAd = (auX) this.ad;
                this.manager.managerState.appInstallAdListener.onAdLoaded(appInstallAd);
                this.manager.boolean_(appInstallAd.break_());
            } else if ((this.ad instanceof LpT2) && this.manager.managerState.unifiedNativeAdListener != null) {
                this.manager.moreAdsPending = this.index != this.ads.size() - 1;
                CoM3 unifiedAd = zzbb.toUnifiedNativeAd(this.ad);
                this.manager.managerState.unifiedNativeAdListener.onAdLoaded(unifiedAd);
                this.manager.boolean_(unifiedAd.break_());
            } else if ((this.ad instanceof LpT2) && this.manager.managerState.contentAdListener != null) {
                if (this.index != this.ads.size() - 1) {
                    notLast = true;
                }
                this.manager.moreAdsPending = notLast;
                LpT2 contentAd = (LpT2) this.ad;
                this.manager.managerState.contentAdListener.onAdLoaded(contentAd);
                this.manager.boolean_(contentAd.break_());
            } else {
                if (this.index != this.ads.size() - 1) {
                    notLast = true;
                }
                this.manager.final__4(3, notLast);
            }
        } catch (RemoteException e) {
            ik.transient__2("#007 Could not call remote method.", e);
        }
    }
}
