/*
 * Keeps the application context of the given context, rejecting a null context or a null
 * application context.
 */
package com.google.android.gms.measurement.if_;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

public final class ContextHolder {
    final Context context;

    public ContextHolder(Context context) {
        Preconditions.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.context = applicationContext;
    }
}
