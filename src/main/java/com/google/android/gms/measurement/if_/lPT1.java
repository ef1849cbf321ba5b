package com.google.android.gms.measurement.if_;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

public final class lPT1 {
    final Context final__2;

    public lPT1(Context context) {
        Preconditions.checkNotNull(context);
        // Only the application context is stored, never the caller's context.
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.final__2 = applicationContext;
    }
}
