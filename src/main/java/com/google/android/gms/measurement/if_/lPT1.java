package com.google.android.gms.measurement.if_;

import android.content.Context;

import com.google.android.gms.common.internal.COm8;

public final class lPT1 {
    final Context final__2;

    public lPT1(Context context) {
        COm8.final__3(context);
        // Only the application context is stored, never the caller's context.
        Context applicationContext = context.getApplicationContext();
        COm8.final__3(applicationContext);
        this.final__2 = applicationContext;
    }
}
