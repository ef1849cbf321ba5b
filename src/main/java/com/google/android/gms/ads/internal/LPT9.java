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
    private final List transient_;
    private final int package__2;
    private final LPt9 if__2;
    private final zzbb throw_;

    LPT9(zzbb adRequester, LPt9 pendingAction, int index, List actions) {
        this.throw_ = adRequester;
        this.if__2 = pendingAction;
        this.package__2 = index;
        this.transient_ = actions;
    }

    @Override
    public final void run() {
        try {
            // The flag is true unless the index is the last one: with 3 actions, indices 0 and 1
            // give true and 2 gives false.
            boolean notLast = false;
            // For auX, float_ is preferred over instanceof_, and the action is first converted to
            // a CoM3 by final__11.
            if ((this.if__2 instanceof auX) && this.throw_.native_.float_ != null) {
                zzbb adRequester = this.throw_;
                // throw_ is set before the listener call, so it is already updated when that call
                // runs.
                adRequester.throw_ = this.package__2 != this.transient_.size() - 1;
                CoM3 result = zzbb.final__11(this.if__2);
                this.throw_.native_.float_.final__2(result);
                this.throw_.boolean_(result.break_());
            } else if ((this.if__2 instanceof auX) && this.throw_.native_.instanceof_ != null) {
                zzbb adRequester2 = this.throw_;
                if (this.package__2 != this.transient_.size() - 1) {
                    notLast = true;
                }
                adRequester2.throw_ = notLast;
                auX action = (auX) this.if__2;
                this.throw_.native_.instanceof_.final__2(action);
                this.throw_.boolean_(action.break_());
            } else if ((this.if__2 instanceof LpT2) && this.throw_.native_.float_ != null) {
                zzbb adRequester3 = this.throw_;
                adRequester3.throw_ = this.package__2 != this.transient_.size() - 1;
                CoM3 result2 = zzbb.final__11(this.if__2);
                this.throw_.native_.float_.final__2(result2);
                this.throw_.boolean_(result2.break_());
            } else if ((this.if__2 instanceof LpT2) && this.throw_.native_.protected_ != null) {
                zzbb adRequester4 = this.throw_;
                if (this.package__2 != this.transient_.size() - 1) {
                    notLast = true;
                }
                adRequester4.throw_ = notLast;
                LpT2 action = (LpT2) this.if__2;
                this.throw_.native_.protected_.final__2(action);
                this.throw_.boolean_(action.break_());
            } else {
                zzbb adRequester5 = this.throw_;
                if (this.package__2 != this.transient_.size() - 1) {
                    notLast = true;
                }
                adRequester5.final__4(3, notLast);
            }
        } catch (RemoteException e) {
            ik.transient__2("#007 Could not call remote method.", e);
        }
    }
}
