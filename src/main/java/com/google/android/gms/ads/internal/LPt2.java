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
    private final l4 final__2;

    private final zzab if__2;

    private final o4 package__2;

    LPt2(l4 primaryMapper, zzab adWrapper, o4 secondaryMapper) {
        this.final__2 = primaryMapper;
        this.if__2 = adWrapper;
        this.package__2 = secondaryMapper;
    }

    /**
     * Only the first non-null mapper is consulted; final__2 takes precedence over package__2.
     */
    @Override
    public final void zza(Object obj, Map map) {
        View view = ((qp) obj).getView();
        // Without a view there is nothing to wrap, so the event is dropped.
        if (view != null) {
            try {
                if (this.final__2 != null) {
                    // When k() is false, the mapper takes the click and onAdClicked is reported;
                    // when k() is true, zzas.final__7 handles it and onAdClicked is not called
                    // here.
                    if (!this.final__2.k()) {
                        this.final__2.if__2(com.google.android.gms.dynamic.ObjectWrapper.wrap(view));
                        this.if__2.final__2.onAdClicked();
                        return;
                    }
                    zzas.final__7((qp) obj);
                } else if (this.package__2 != null) {
                    if (!this.package__2.k()) {
                        this.package__2.if__2(com.google.android.gms.dynamic.ObjectWrapper.wrap(view));
                        this.if__2.final__2.onAdClicked();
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
