package com.google.android.gms.ads.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.CoM3;
import com.google.android.gms.internal.ads.LPt9;
import com.google.android.gms.internal.ads.LpT2;
import com.google.android.gms.internal.ads.auX;
import com.google.android.gms.internal.ads.ik;

import java.util.List;

/**
 * Hands one action to the first listener that matches its type, then records whether more actions
 * follow.
 */
final class LPT9 implements Runnable {
    private final List actions;
    private final int index;
    private final LPt9 pendingAction;
    private final zzbb manager;

    LPT9(zzbb adRequester, LPt9 pendingAction, int index, List actions) {
        this.manager = adRequester;
        this.pendingAction = pendingAction;
        this.index = index;
        this.actions = actions;
    }

    @Override
    public final void run() {
        try {
            // The flag is true unless the index is the last one: with 3 actions, indices 0 and 1
            // give true and 2 gives false.
            boolean notLast = false;
            // For auX, unifiedNativeAdListener is preferred over appInstallAdListener, and the
            // action is first converted to a CoM3 by toUnifiedNativeAd.
            if ((this.pendingAction instanceof auX) && this.manager.managerState.unifiedNativeAdListener != null) {
                // throw_ is set before the listener call, so it is already updated when that call
                // runs.
                this.manager.throw_ = this.index != this.actions.size() - 1;
                CoM3 result = zzbb.toUnifiedNativeAd(this.pendingAction);
                this.manager.managerState.unifiedNativeAdListener.onAdLoaded(result);
                this.manager.boolean_(result.break_());
            } else if ((this.pendingAction instanceof auX) && this.manager.managerState.appInstallAdListener != null) {
                if (this.index != this.actions.size() - 1) {
                    notLast = true;
                }
                this.manager.throw_ = notLast;
                auX action = (auX) this.pendingAction;
                this.manager.managerState.appInstallAdListener.onAdLoaded(action);
                this.manager.boolean_(action.break_());
            } else if ((this.pendingAction instanceof LpT2) && this.manager.managerState.unifiedNativeAdListener != null) {
                this.manager.throw_ = this.index != this.actions.size() - 1;
                CoM3 result2 = zzbb.toUnifiedNativeAd(this.pendingAction);
                this.manager.managerState.unifiedNativeAdListener.onAdLoaded(result2);
                this.manager.boolean_(result2.break_());
            } else if ((this.pendingAction instanceof LpT2) && this.manager.managerState.contentAdListener != null) {
                if (this.index != this.actions.size() - 1) {
                    notLast = true;
                }
                this.manager.throw_ = notLast;
                LpT2 action = (LpT2) this.pendingAction;
                this.manager.managerState.contentAdListener.onAdLoaded(action);
                this.manager.boolean_(action.break_());
            } else {
                if (this.index != this.actions.size() - 1) {
                    notLast = true;
                }
                this.manager.final__4(3, notLast);
            }
        } catch (RemoteException e) {
            ik.transient__2("#007 Could not call remote method.", e);
        }
    }
}
