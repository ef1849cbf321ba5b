/*
 * Routes a click for a qp's view to an ad mapper. When the view exists, the chosen mapper is asked
 * k(). If k() returns false, the wrapped view goes to handleClick and the wrapper's click listener
 * is notified. If k() returns true, the qp is passed to zzas.final__7 instead. When both mappers
 * are null, nothing happens.
 */
package com.google.android.gms.ads.internal;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.internal.gmsg.zzu;
import com.google.android.gms.internal.ads.ik;
import com.google.android.gms.internal.ads.l4;
import com.google.android.gms.internal.ads.o4;
import com.google.android.gms.internal.ads.qp;

import java.util.Map;

final class LPt2 implements zzu {
    private final l4 primaryMapper;

    private final zzab adWrapper;

    private final o4 secondaryMapper;

    LPt2(l4 primaryMapper, zzab adWrapper, o4 secondaryMapper) {
        this.primaryMapper = primaryMapper;
        this.adWrapper = adWrapper;
        this.secondaryMapper = secondaryMapper;
    }

    /**
     * Only the first non-null mapper is consulted; primaryMapper takes precedence over secondaryMapper.
     */
    @Override
    public final void zza(Object obj, Map map) {
        View view = ((qp) obj).getView();
        // A null view ends the call with no effect, even when a mapper is set.
        if (view != null) {
            try {
                if (this.primaryMapper != null) {
                    if (!this.primaryMapper.k()) {
                        this.primaryMapper.handleClick(com.google.android.gms.dynamic.ObjectWrapper.wrap(view));
                        this.adWrapper.adClickListener.onAdClicked();
                        // Returning here keeps the handled click from also reaching zzas.final__7.
                        return;
                    }
                    zzas.final__7((qp) obj);
                } else if (this.secondaryMapper != null) {
                    if (!this.secondaryMapper.k()) {
                        this.secondaryMapper.handleClick(com.google.android.gms.dynamic.ObjectWrapper.wrap(view));
                        this.adWrapper.adClickListener.onAdClicked();
                        return;
                    }
                    zzas.final__7((qp) obj);
                }
            } catch (RemoteException e) {
                ik.package__3("Unable to call handleClick on mapper", e);
            }
        }
    }
}
