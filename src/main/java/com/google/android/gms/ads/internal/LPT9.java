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
            // For auX, float_ is preferred over instanceof_, and the action is first converted to
            // a CoM3 by final__11.
            if ((this.pendingAction instanceof auX) && this.manager.native_.float_ != null) {
                // throw_ is set before the listener call, so it is already updated when that call
                // runs.
                this.manager.throw_ = this.index != this.actions.size() - 1;
                CoM3 result = zzbb.final__11(this.pendingAction);
                this.manager.native_.float_.final__2(result);
                this.manager.boolean_(result.break_());
            } else if ((this.pendingAction instanceof auX) && this.manager.native_.instanceof_ != null) {
                if (this.index != this.actions.size() - 1) {
                    notLast = true;
                }
                this.manager.throw_ = notLast;
                auX action = (auX) this.pendingAction;
                this.manager.native_.instanceof_.final__2(action);
                this.manager.boolean_(action.break_());
            } else if ((this.pendingAction instanceof LpT2) && this.manager.native_.float_ != null) {
                this.manager.throw_ = this.index != this.actions.size() - 1;
                CoM3 result2 = zzbb.final__11(this.pendingAction);
                this.manager.native_.float_.final__2(result2);
                this.manager.boolean_(result2.break_());
            } else if ((this.pendingAction instanceof LpT2) && this.manager.native_.protected_ != null) {
                if (this.index != this.actions.size() - 1) {
                    notLast = true;
                }
                this.manager.throw_ = notLast;
                LpT2 action = (LpT2) this.pendingAction;
                this.manager.native_.protected_.final__2(action);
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
